package standin.server;

/** Server-side data for a test: an account that exists on the stand-in before the app runs. */
public final class StandInAccounts {
    private StandInAccounts() {
    }

    public static StandInState.Account create(StandInState state, String area, String phone, String userName,
                                              String password) {
        StandInState.Account account = state.createAccount(area, phone);
        account.userName = userName;
        account.password = password;
        account.nick = userName;
        return account;
    }
}
