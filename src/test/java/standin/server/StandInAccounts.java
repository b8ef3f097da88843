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

    /** Signs the account in on the stand-in (a new token), as another device of that user would. */
    public static String signIn(StandInState state, StandInState.Account account) {
        return state.newToken(account);
    }

    /** Makes the two accounts friends on the stand-in. */
    public static void befriend(StandInState.Account one, StandInState.Account other) {
        one.friends.add(other.uid);
        other.friends.add(one.uid);
    }

    /** Binds the account to the device as the app's bind does (the first binder is its admin). */
    public static void bind(StandInState.Device device, StandInState.Account account, String nickname) {
        java.util.Map<String, String> binding = new java.util.LinkedHashMap<>();
        binding.put("nickname", nickname);
        binding.put("phone", device.phone);
        binding.put("relation", "");
        binding.put("relationType", "0");
        device.binders.put(account.uid, binding);
        if (device.admin == null) device.admin = account.uid;
    }
}
