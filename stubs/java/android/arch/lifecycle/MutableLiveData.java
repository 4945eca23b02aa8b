// Stand-in for android.arch.lifecycle:livedata-core, which no registry here serves: the LiveData
// whose setValue(T) the support library's Fragment calls.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
