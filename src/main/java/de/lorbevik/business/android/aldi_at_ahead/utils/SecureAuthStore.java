/*
 * Keeps authentication values in SharedPreferences as AES-GCM text under the Android Keystore key
 * with alias KEY_ASTAR, each stored as base64 IV, a pipe, then base64 ciphertext.
 * ensureKeystoreKey must run before encrypt or decrypt, since getKeystoreKey finds no key until
 * the alias exists. reencryptStoredValues migrates values that were stored without their own IV:
 * it prefixes the shared IV from preferences, decrypts through decrypt, writes each back through
 * encrypt with a fresh IV, then sets IS_IV_KEY_UPDATED so later calls return early.
 * readEncryptedFile and writeEncryptedFile wrap a file in EncryptedFile under the default master
 * key and hold UTF-8 text. decryptWithKey and createSecretKey form a separate path with a
 * caller-supplied key and share no state with the rest.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Class responsible for the secure storage of authentication data. This class makes use of {@link KeyStore} to hold the key on the device.<br>
 * The authentication data is stored in {@link SharedPreferences} as encrypted text. The encryption is made
 * with a {@link Cipher} using {@link KeyProperties#KEY_ALGORITHM_AES} in GCM mode. Then the encrypted text
 * is saved to {@link SharedPreferences}.<br>
 * It also re-encrypts values that were stored with the saved IV, and reads and writes files with {@link EncryptedFile}.
 */
public class SecureAuthStore {

    /**
     * Holds every ciphertext, the migration IV under iv_key and the IS_IV_KEY_UPDATED flag; the
     * caller chooses which preferences file this is.
     */
    @NonNull
    private final SharedPreferences preferences;

    /**
     * Preference keys of the profile values; in the shown code they are read and written only by
     * reencryptStoredValues, while the token keys there are inline literals.
     */
    private final String userNameKey = "KEY_AUTH_USER_NAME";
    private final String communityNameKey = "KEY_AUTH_USER_COMMUNITYNAME";
    private final String favStoreIdKey = "KEY_AUTH_USER_FAVSTOREID";
    private final String favStoreNameKey = "KEY_AUTH_USER_FAVSTORENAME";
    private final String salesforceIdKey = "KEY_AUTH_USER_SALESFORCEID";
    private final String favStoreAddressKey = "KEY_AUTH_USER_FAVSTOREADDRESS";

    public SecureAuthStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Twelve random bytes, used as the GCM IV in encrypt. Base64.DEFAULT ends the 16 encoded
     * characters with a newline, which stays in the stored value before the pipe; Base64.decode
     * skips it when decrypt reads the value back.
     */
    private String generateIv() {
        byte[] iv = new byte[12];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        return Base64.encodeToString(iv, Base64.DEFAULT);
    }

    // IV of the values stored before re-encryption, with a fixed fallback
    private String getIvKey() {
        // With a non-null default this returns a non-null string whenever iv_key is absent, so the
        // migration still runs with the fallback IV.
        return preferences.getString("iv_key", "NzY1NDMyMTAvLi0s");
    }

    /**
     * load(null) must precede any lookup on AndroidKeyStore; getKey returns null while no entry
     * named KEY_ASTAR exists, and no password is passed.
     */
    private Key getKeystoreKey() throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException,
            UnrecoverableKeyException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        return keyStore.getKey("KEY_ASTAR", null);
    }

    /**
     * Generates an AES key inside the keystore, usable only with GCM and no padding, the
     * transformation encrypt and decrypt request. Turning off randomized encryption lets encrypt
     * pass its own IV through GCMParameterSpec, and no user authentication means the key works
     * without an unlock prompt.
     */
    private void createKeystoreKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("KEY_ASTAR",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .setUserAuthenticationRequired(false)
                .build();

        // The generated key is not kept here; getKeystoreKey finds it later by its alias.
        keyGenerator.init(spec);
        keyGenerator.generateKey();
    }

    /**
     * False by default, so the migration is attempted until reencryptStoredValues commits the
     * flag.
     */
    private boolean isIvKeyUpdated() {
        return preferences.getBoolean("IS_IV_KEY_UPDATED", false);
    }

    /**
     * Copies the whole decrypted stream into memory one byte at a time, then decodes strict UTF-8;
     * malformed bytes make the decoder throw. Any failure, including a missing file or a
     * decryption error, returns null.
     */
    private String readFileContent(EncryptedFile encryptedFile) {
        StringBuilder builder = null;
        try (InputStream inputStream = encryptedFile.openFileInput()) {

            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {

                int nextByte = inputStream.read();
                while (nextByte != -1) {
                    outputStream.write(nextByte);
                    nextByte = inputStream.read();
                }

                CharBuffer decode = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(outputStream.toByteArray()));
                builder = new StringBuilder(decode);
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
            builder = null;
        }
        return builder != null ? builder.toString() : null;
    }

    /**
     * Writes the text as UTF-8; failures are only logged, so the caller cannot tell whether the
     * file was written.
     */
    private void writeFileContent(EncryptedFile encryptedFile, String content) {
        try (OutputStream outputStream = encryptedFile.openFileOutput()) {
            outputStream.write(content.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    /**
     * Method for decrypting the encrypted text.
     *
     * @param cipherText the encrypted text to be decrypted.<br>
     *                   The cipher text is made of IV + '|' + ENCRYPTED_TEXT, both parts base64-ed.
     * @return the decrypted text, otherwise {@code null} if the text has no encrypted part or the cipher cannot be initialised.
     */
    @Nullable
    public String decrypt(@NonNull String cipherText) throws UnrecoverableEntryException, CertificateException, NoSuchAlgorithmException,
            KeyStoreException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {

        // The pipe is escaped because split takes a regex. Example: "IV|" splits to just ["IV"]
        // since trailing empty strings are dropped, so a value stored as empty yields null here.
        String[] split = cipherText.split("\\|");

        String decodedIv, encryptedText;
        if (split.length >= 2) {
            decodedIv = split[0];
            encryptedText = split[1];
        } else {
            return null;
        }

        // Catches an empty middle part, for example "IV||X" splits to ["IV", "", "X"].
        if (encryptedText == null || encryptedText.isEmpty()) {
            return null;
        }

        // get IV
        byte[] iv = Base64.decode(decodedIv, Base64.DEFAULT);
        // get the data to be decrypted
        byte[] encryptedData = Base64.decode(encryptedText, Base64.DEFAULT);

        Cipher cipher;

        // Only key or keystore load failures during init return null; other exceptions from this
        // method reach the caller. The 128-bit tag length must match the one encrypt uses.
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getKeystoreKey(), new GCMParameterSpec(128, iv));
        } catch (InvalidKeyException | IOException e) {
            Timber.d(e);
            return null;
        }

        // GCM checks the tag here, so a wrong key, IV or altered text throws AEADBadTagException,
        // a BadPaddingException, instead of returning wrong text.
        byte[] decodedData = cipher.doFinal(encryptedData);

        return new String(decodedData, StandardCharsets.UTF_8);
    }

    /**
     * Method that decrypts base64-ed text with the given key.
     *
     * @param cipherText the cipher text to be decrypted
     * @param key        the key used to decrypt the cipher text
     * @return the deciphered text
     */
    public String decryptWithKey(String cipherText, SecretKey key)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Uses only the caller's key and no IV, and expects the input encoded with Base64.NO_WRAP;
        // it shares no state with the keystore path.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encryptedBytes = Base64.decode(cipherText, Base64.NO_WRAP);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Encrypts the plain text with a new random IV.
     *
     * @param text the plain text to be encrypted
     * @return the base64-ed IV + '|' + the base64-ed encrypted text
     */
    @Nullable
    public String encrypt(@NonNull String text) throws NoSuchPaddingException, NoSuchAlgorithmException,
            UnrecoverableEntryException, CertificateException, KeyStoreException, IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        String newIvKey = generateIv();
        if (TextUtils.isEmpty(newIvKey)) {
            throw new InvalidKeyException("Saved key missing from shared preferences");
        }

        byte[] iv = Base64.decode(newIvKey, Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A fresh IV per call means the same text encrypts differently each time; when the
        // keystore has no KEY_ASTAR entry, init throws and the exception reaches the caller.
        cipher.init(Cipher.ENCRYPT_MODE, getKeystoreKey(), new GCMParameterSpec(128, iv));
        byte[] encryptedData = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT breaks lines every 76 characters and at the end; removing them keeps the
        // ciphertext on one line. Example: "token" is 5 bytes, plus a 16-byte tag gives 21 bytes,
        // or 28 characters.
        String encodedText = Base64.encodeToString(encryptedData, Base64.DEFAULT).replaceAll("\n", "");

        return newIvKey + "|" + encodedText;
    }

    /**
     * Creates a secret key with the key provided.
     *
     * @param key the key used to create the {@link SecretKey} instance
     * @return {@link SecretKey} that contains the provided key
     */
    public SecretKey createSecretKey(String key) {
        // Uses the platform default charset; the byte length must be 16, 24 or 32 or cipher init
        // rejects the key, so a 16-character ASCII string gives an AES-128 key.
        return new SecretKeySpec(key.getBytes(), "AES");
    }

    /**
     * Decrypts the stored authentication values with the saved IV and encrypts them again,
     * each with a new random IV. Afterwards the values are marked as updated.
     */
    public void reencryptStoredValues() {
        // Any exception below is logged and swallowed, leaving the flag unset, so the next call
        // runs the migration again.
        try {
            String ivKey = getIvKey();
            boolean isIvKeyUpdated = isIvKeyUpdated();

            // without an IV key, or when the values were already re-encrypted, the method exits,
            // so the values are not encrypted twice
            if (ivKey == null || isIvKeyUpdated) {
                return;
            }

            // An iv_key stored as an empty string reaches here, and the exception is caught below.
            if (TextUtils.isEmpty(ivKey)) {
                throw new InvalidKeyException("Saved key missing from shared preferences");
            }

            //get the users old data and decrypt the values
            String userId = decrypt(ivKey + "|" + preferences.getString("KEY_AUTH_USER_ID", ""));
            String accessToken = decrypt(ivKey + "|" + preferences.getString("auth_access_token", ""));
            String refreshToken = decrypt(ivKey + "|" + preferences.getString("auth_refresh_token", ""));
            String mobileHandshake = decrypt(ivKey + "|" + preferences.getString("auth_mobile_handshake", ""));
            String tokenType = decrypt(ivKey + "|" + preferences.getString("auth_token_type", ""));
            String loginToken = decrypt(ivKey + "|" + preferences.getString("auth_login_token", ""));
            String userName = decrypt(ivKey + "|" + preferences.getString(userNameKey, ""));
            String userCommunityName = decrypt(ivKey + "|" + preferences.getString(communityNameKey, ""));
            String userFavStoreId = decrypt(ivKey + "|" + preferences.getString(favStoreIdKey, ""));
            String userFavStoreName = decrypt(ivKey + "|" + preferences.getString(favStoreNameKey, ""));
            String userSalesforceId = decrypt(ivKey + "|" + preferences.getString(salesforceIdKey, ""));
            String userFavStoreAddress = decrypt(ivKey + "|" + preferences.getString(favStoreAddressKey, ""));


            //save the values
            if (userId != null) {
                // Each non-null value is written back with its own new IV in a separate
                // asynchronous apply; null values leave their entry as it was.
                preferences.edit()
                        .putString("KEY_AUTH_USER_ID", encrypt(userId))
                        .apply();
            }

            if (accessToken != null) {
                preferences.edit()
                        .putString("auth_access_token", encrypt(accessToken))
                        .apply();
            }

            if (refreshToken != null) {
                preferences.edit()
                        .putString("auth_refresh_token", encrypt(refreshToken))
                        .apply();
            }

            if (mobileHandshake != null) {
                preferences.edit()
                        .putString("auth_mobile_handshake", encrypt(mobileHandshake))
                        .apply();
            }

            if (tokenType != null) {
                preferences.edit()
                        .putString("auth_token_type", encrypt(tokenType))
                        .apply();
            }

            if (loginToken != null) {
                preferences.edit()
                        .putString("auth_login_token", encrypt(loginToken))
                        .apply();
            }
            if (userName != null) {
                preferences.edit()
                        .putString(userNameKey, encrypt(userName))
                        .apply();
            }
            if (userCommunityName != null) {
                preferences.edit()
                        .putString(communityNameKey, encrypt(userCommunityName))
                        .apply();
            }
            if (userFavStoreId != null) {
                preferences.edit()
                        .putString(favStoreIdKey, encrypt(userFavStoreId))
                        .apply();
            }
            if (userFavStoreName != null) {
                preferences.edit()
                        .putString(favStoreNameKey, encrypt(userFavStoreName))
                        .apply();
            }
            if (userSalesforceId != null) {
                preferences.edit()
                        .putString(salesforceIdKey, encrypt(userSalesforceId))
                        .apply();
            }
            if (userFavStoreAddress != null) {
                preferences.edit()
                        .putString(favStoreAddressKey, encrypt(userFavStoreAddress))
                        .apply();
            }

            // commit runs synchronously and reports success, so the flag is known to be stored
            // before the method counts the migration done; on false the thrown IOException is
            // caught and logged below.
            boolean result = preferences.edit()
                    .putBoolean("IS_IV_KEY_UPDATED", true)
                    .commit();

            if (result) {
                Timber.d("Debug -- Saved keys successfully");
            } else {
                Timber.e("Debug -- Saved keys unsuccessfully");
                throw new IOException("Debug -- Could not save keys");
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    /**
     * Creates the key only when the alias is absent, so an existing key, and with it every stored
     * ciphertext, stays usable; errors are only logged.
     */
    public void ensureKeystoreKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias("KEY_ASTAR")) {
                createKeystoreKey();
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    public String readEncryptedFile(Context context, File fileDir, String name) {
        try {
            // Read and write build the same master key spec and encryption scheme; a file written
            // with one setup cannot be read with another. Any failure returns null.
            String mainKey = MasterKey.DEFAULT_MASTER_KEY_ALIAS;
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(mainKey, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build();

            MasterKey key = new MasterKey.Builder(context)
                    .setKeyGenParameterSpec(spec)
                    .build();

            // The file is resolved as name inside fileDir.
            File file = new File(fileDir, name);
            EncryptedFile encryptedFile = new EncryptedFile.Builder(
                    context,
                    file,
                    key,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build();

            return readFileContent(encryptedFile);
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return null;
    }

    public void writeEncryptedFile(Context context, File fileDir, String name, String content) {
        try {
            String mainKey = MasterKey.DEFAULT_MASTER_KEY_ALIAS;
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(mainKey, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build();

            MasterKey key = new MasterKey.Builder(context)
                    .setKeyGenParameterSpec(spec)
                    .build();

            File file = new File(fileDir, name);
            // EncryptedFile will not open output over an existing file, so the old one is deleted
            // first; a successful delete logs the file name.
            if (file.exists()) {
                if (file.delete()) {
                    Timber.e(file.getName());
                }
            }
            EncryptedFile encryptedFile = new EncryptedFile.Builder(
                    context,
                    file,
                    key,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build();

            writeFileContent(encryptedFile, content);
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }
}
