// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves: the base class of
// the support library's loader model, told when its store is cleared.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
