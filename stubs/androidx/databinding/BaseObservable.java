// Stand-in for the androidx data binding runtime (not served by any registry here): BaseObservable.
package androidx.databinding;

/** No caller registers property callbacks, so notifications have no one to reach. */
public class BaseObservable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
