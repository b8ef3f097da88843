package mobi.obreto.gsp.chat.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The password change/reset request as AccountNetImpl builds it, and the copy it logs without the new password. */
public class PasswordProtosTest {

    @Test
    public void requestRoundTripsAndTheLoggedCopyLeavesOutTheNewPassword() throws Exception {
        PasswordProtos.PasswordRequest request = PasswordProtos.PasswordRequest.newBuilder().setUid(1001L)
                .setType(2).setArea("86").setPhone("13800000000").setCode("1234").setNewPwd("secret").build();

        PasswordProtos.PasswordRequest back = PasswordProtos.PasswordRequest.parseFrom(request.toByteArray());
        PasswordProtos.PasswordRequest logged = request.toBuilder().clearNewPwd().build();

        assertEquals(request, back);
        assertTrue(back.hasUid());
        assertEquals("secret", back.getNewPwd());
        assertFalse(logged.hasNewPwd());
        assertEquals("1234", logged.getCode());
    }
}
