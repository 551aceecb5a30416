package unnamed;

/** The account on this device; its user id is kept in the settings store. */
public class AccountManager {
    private static final String KEY_USER_ID = "USER_ID";
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        // An empty string means no user; clearUser also writes empty, so both read as no account.
        return SpHelper.INSTANCE.getString(KEY_USER_ID, "");
    }

    /** Forgets the account on this device. */
    public void clearUser() {
        SpHelper.INSTANCE.putString(KEY_USER_ID, "");
    }
}
