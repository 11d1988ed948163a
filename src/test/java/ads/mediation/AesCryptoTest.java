/*
 * Checks that AesCrypto and BackendServer read each other's ciphertext, both under ConfigBean.key
 * and under a key shorter than 16 characters. Also checks that empty text encrypts to an empty
 * string and that decrypting under a different key returns null.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalrarix.walke.base.ConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AesCryptoTest {

    @Test
    public void encryptedTextReadsBackOnBothSides() {
        String sent = AesCrypto.encrypt("{\"point\":\"350\"}", ConfigBean.key);
        assertEquals("{\"point\":\"350\"}", AesCrypto.decrypt(sent, ConfigBean.key));
        // The server side decrypts the same ciphertext, so both ends must agree on one format.
        assertEquals("{\"point\":\"350\"}", BackendServer.decrypt(sent, ConfigBean.key));
        // a short key (a user's stepSalt) is left-padded with "0" to 16 characters on both sides
        assertEquals("12345", AesCrypto.decrypt(BackendServer.encrypt("12345", "salt8chr"), "salt8chr"));
    }

    @Test
    public void emptyTextEncryptsToNothingAndAWrongKeyReadsNothing() {
        assertEquals("", AesCrypto.encrypt("", ConfigBean.key));
        assertNull(AesCrypto.decrypt(AesCrypto.encrypt("secret", ConfigBean.key), "another-key-1234"));
    }
}
