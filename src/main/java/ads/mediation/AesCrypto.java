/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the key string,
 * left-padded with '0' to 16 characters, as both key bytes and IV bytes; ciphertext travels as
 * text through BytesEncoder and BytesDecoder.
 */
package ads.mediation;

import android.text.TextUtils;

import app.obvevio.BytesEncoder;
import app.obvevio.BytesDecoder;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {


  //解密
  public static final String decrypt(String cryptLog, String AES_KEY) {
    // Runs before the try, so an exception from getKey escapes decrypt instead of turning into
    // null.
    getKey(AES_KEY);
    try {
      int length = AES_KEY.length();
      // Example: key "abc" gets 13 zeros in front, giving "0000000000000abc"; longer keys are kept
      // as they are, and since the IV must be exactly 16 bytes, any other byte length makes init
      // throw and decrypt return null.
      if (length < 16) {
        int i = 16 - length;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
          stringBuffer.append("0");
        }
        AES_KEY = stringBuffer.toString() + AES_KEY;
      }
      IvParameterSpec ivParameterSpec = new IvParameterSpec(AES_KEY.getBytes());
      SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(), "AES");
      Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Mode 2 is Cipher.DECRYPT_MODE.
      instance.init(2, secretKeySpec, ivParameterSpec);
      return new String(instance.doFinal(new BytesDecoder().decode(cryptLog)));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Seeds a SHA1PRNG SecureRandom from the seed, falling back to the AES_SYS_KEY environment
   * variable, then the system property, then a fixed string, and lets KeyGenerator draw an AES key
   * from it; any failure becomes a RuntimeException.
   */
  public static Key getKey(String seed) {
    if (seed == null) {
      seed = System.getenv("AES_SYS_KEY");
    }
    if (seed == null) {
      seed = System.getProperty("AES_SYS_KEY");
    }
    if (seed == null || seed.trim().length() == 0) {
      seed = "AES_SEED_PLACEHOLDER";
    }
    try {
      KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
      SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
      secureRandom.setSeed(seed.getBytes());
      keyGenerator.init(secureRandom);
      return keyGenerator.generateKey();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * 加密，密钥不足16位时在前面补0
   *
   * @param strIn    需要加密的字符串
   * @param AES_KEY  密钥
   * @return 编码后的密文，出错或输入为空时返回空字符串
   */
  public static String encrypt(String strIn, String AES_KEY) {

    // Null or empty input returns "" before the key is looked at.
    if (TextUtils.isEmpty(strIn)) {
      return "";
    }
    int length = AES_KEY.length();
    if (length < 16) {
      int i = 16 - length;
      StringBuffer stringBuffer = new StringBuffer();
      for (int i2 = 0; i2 < i; i2++) {
        stringBuffer.append("0");
      }
      AES_KEY = stringBuffer.toString() + AES_KEY;
    }
    try {
      IvParameterSpec ivParameterSpec = new IvParameterSpec(AES_KEY.getBytes());
      SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(), "AES");

      Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Mode 1 is Cipher.ENCRYPT_MODE; any failure below is printed and ends in "", the same
      // result as empty input.
      instance.init(1, secretKeySpec, ivParameterSpec);

      byte[] doFinal = instance.doFinal(strIn.getBytes());

      BytesEncoder bytesEncoder = new BytesEncoder();
      String info = bytesEncoder.encode(doFinal);
      return info;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return "";
  }

}
