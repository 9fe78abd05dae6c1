// Stand-in for the Webim SDK error (com.webimapp.android.sdk.WebimError, obfuscated c.l.a.a.j_2;
// no registry serves the SDK): the kind of a failure and its text.
package c.l.a.a;

public final class j_2<T> {

    private final T errorType;
    private final String errorString;

    j_2(T errorType, String errorString) {
        this.errorType = errorType;
        this.errorString = errorString;
    }

    public T getErrorType() {
        return errorType;
    }

    public String getErrorString() {
        return errorString;
    }
}
