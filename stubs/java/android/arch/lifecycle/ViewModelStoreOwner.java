// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves: the interface the
// support library's activities and fragments implement.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
