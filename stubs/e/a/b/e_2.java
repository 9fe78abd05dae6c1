// Stand-in for the Branch SDK error class (io.branch.referral.BranchError, obfuscated e.a.b.e_2;
// not served under this API by any registry).
package e.a.b;

public final class e_2 {

    private final String message;

    public e_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
