// Stand-in for android.arch.lifecycle:livedata-core, which no registry here serves: a holder of one
// value, with only what the support library calls.
package android.arch.lifecycle;

public abstract class LiveData<T> {
    private T value;

    /**
     * Unlike the library's LiveData, this only stores the value: it notifies no observers and has
     * no main-thread check.
     */
    protected void setValue(T value) {
        this.value = value;
    }
}
