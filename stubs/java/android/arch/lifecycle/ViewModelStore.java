// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves: only what the
// support library calls (the constructor and clear()).
package android.arch.lifecycle;

public class ViewModelStore {
    public void clear() {
    }
}
