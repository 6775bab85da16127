package app.ui

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import com.daltafen.ui.utils.GSWSecurityException
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject
import javax.security.cert.CertificateException

/**
 * This class is responsible for all the keystore magic.
 * It encrypts and decrypts strings with AES keys kept in the Android keystore.
 */
@RequiresApi(Build.VERSION_CODES.M)
class KeystoreCipher @Inject constructor() {

    /**
     * Instantiates a new {@link Cipher} by using AES algorithm
     * with block mode {@link KeyProperties#BLOCK_MODE_CBC} and padding {@link KeyProperties#ENCRYPTION_PADDING_PKCS7}
     *
     * @return cipher with AES algorithm
     */
    private fun createCipher(): Cipher {
        // The transformation must match the block mode and padding the key is restricted to in
        // createKey. If they differ, cipher init fails with InvalidKeyException.
        try {
            return Cipher.getInstance("" +
                    KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            throw GSWSecurityException("Can not get instance of Cipher object" + e.message)
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            throw GSWSecurityException("Can not get instance of Cipher object" + e.message)
        }

    }

    /**
     * Generates a new entry to the [java.security.KeyStore].
     *
     * @param keystoreAlias      the alias for key store entry
     * @param isAuthenticationRequired if set, user have to authenticate with fingerprint or pin, pattern or password to access data
     * @return true if the key was generated
     */
    private fun createKey(keystoreAlias: String, isAuthenticationRequired: Boolean): Boolean {
        val keyGenerator: KeyGenerator
        try {
            // With the "AndroidKeyStore" provider, the key is generated and stored inside the
            // keystore under the alias. Only a handle to it reaches the app.
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            val builder = KeyGenParameterSpec.Builder(keystoreAlias, purpose)
            // The key can only be used with CBC and PKCS7, so these must stay in step with
            // createCipher. If authentication is required, cipher init fails until the user has
            // authenticated.
            builder
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(isAuthenticationRequired)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            keyGenerator.init(builder.build())
            keyGenerator.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return false
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
            return false
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            return false
        }

        // True only if none of the three caught exceptions occurred. Any other exception
        // propagates to the caller.
        return true
    }

    /**
     * Loads a new {@link KeyStore} instance of type "AndroidKeyStore".
     *
     * @return an instance of {@link KeyStore}
     */
    private fun loadKeyStore(): KeyStore {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // AndroidKeyStore takes no stream or password, hence null. The keystore must be loaded
            // before any alias lookup.
            keyStore.load(null)
            return keyStore
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            throw GSWSecurityException("Can not load keystore:" + e.message)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            throw GSWSecurityException("Can not load keystore:" + e.message)
        } catch (e: CertificateException) {
            e.printStackTrace()
            throw GSWSecurityException("Can not load keystore:" + e.message)
        } catch (e: IOException) {
            e.printStackTrace()
            throw GSWSecurityException("Can not load keystore:" + e.message)
        }

    }

    /**
     * Checks if {@link KeyStore} contains given alias. If not, creates new entry.
     *
     * @param keyStore   the key store
     * @param alias      the alias for [KeyStore] entry
     * @param isAuthenticationRequired if set to true, user authentication will be required
     * @return true if [KeyStore] contains alias or the entry was created
     */
    private fun ensureKey(keyStore: KeyStore, alias: String, isAuthenticationRequired: Boolean): Boolean {
        try {
            // If the alias already exists, its key is reused and no new key is created, so earlier
            // ciphertexts stay decryptable. isAuthenticationRequired only takes effect when the
            // key is first created; an existing key keeps its original setting.
            if (keyStore.containsAlias(alias) || createKey(alias, isAuthenticationRequired)) {
                return true
            }
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Prepares Cipher for encryption. Generates new Cipher and updates key in Cipher
     *
     * @param alias      the alias
     * @param isAuthenticationRequired if set, user have to authenticate with fingerprint or pin, pattern or password to access data
     * @return the cipher
     */
    private fun prepareEncryptCipher(alias: String, isAuthenticationRequired: Boolean): Cipher {
        val cipher = createCipher()
        val keyStore = loadKeyStore()
        // The key has to exist before initEncryptCipher looks it up by alias.
        ensureKey(keyStore, alias, isAuthenticationRequired)
        initEncryptCipher(cipher, alias, keyStore)
        return cipher
    }

    /**
     * Init cipher for encryption
     *
     * @param cipher   the cipher
     * @param alias    the alias
     * @param keyStore key store instance
     */
    private fun initEncryptCipher(cipher: Cipher, alias: String, keyStore: KeyStore) {
        try {
            // AndroidKeyStore entries carry no password, so the protection parameter is null. The
            // cast assumes the alias holds a secret key entry.
            val entry = keyStore.getEntry(alias, null) as KeyStore.SecretKeyEntry
            // No IV is passed, so the keystore picks a random IV on each init. The same input
            // therefore encrypts differently each time, and encrypt has to read the IV back from
            // the cipher.
            cipher.init(Cipher.ENCRYPT_MODE, entry.secretKey)
        } catch (e: KeyStoreException) {
            throw GSWSecurityException("Can not initialize Encode Cipher:" + e.message)
        } catch (e: InvalidKeySpecException) {
            throw GSWSecurityException("Can not initialize Encode Cipher:" + e.message)
        } catch (e: NoSuchAlgorithmException) {
            throw GSWSecurityException("Can not initialize Encode Cipher:" + e.message)
        } catch (e: InvalidKeyException) {
            throw GSWSecurityException("Can not initialize Encode Cipher:" + e.message)
        } catch (e: InvalidAlgorithmParameterException) {
            throw GSWSecurityException("Can not initialize Encode Cipher:" + e.message)
        }

    }

    /**
     * Init cipher for decryption.
     *
     * @param cipher the Cipher instance
     * @param alias the alias for key store entry
     * @param encryptionIv the initialization vector used for encryption
     */
    private fun initDecryptCipher(cipher: Cipher, alias: String, encryptionIv: ByteArray) {
        try {
            val keyStore = loadKeyStore()
            // This must be the alias used in encrypt. The IV must be the 16-byte value returned
            // together with this ciphertext.
            val secretKey = keyStore.getKey(alias, null) as SecretKey
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(encryptionIv))
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while decoding: " + e.message)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while decoding: " + e.message)
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while decoding: " + e.message)
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while decoding: " + e.message)
        }

    }

    /**
     * Decrypt encoded string.
     *
     * @param alias the alias for key store entry
     * @param encodedString the encoded string
     * @param encryptionIv initialization vector to configure cipher
     * @return the string
     */
    fun decrypt(alias: String, encodedString: String, encryptionIv: String): String {
        try {
            val cipher = createCipher()
            // Both inputs are expected in the NO_WRAP Base64 form that encrypt produces. Input
            // that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
            initDecryptCipher(cipher, alias, Base64.decode(encryptionIv, Base64.NO_WRAP))
            // String(ByteArray) decodes as UTF-8, matching toByteArray() in encrypt, so the text
            // round-trips unchanged.
            return String(cipher.doFinal(Base64.decode(encodedString, Base64.NO_WRAP)))
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while decoding: " + e.message)
        } catch (e: BadPaddingException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while decoding: " + e.message)
        }

    }

    /**
     * Encrypt string.
     *
     * @param alias the alias
     * @param input the input string
     * @param isAuthorizationRequared if set, user have to authenticate with fingerprint or pin, pattern or password to access data
     * @return the encrypted data: encoded encrypted data string and encoded encryptionIv
     */
    fun encrypt(alias: String, input: String, isAuthorizationRequared: Boolean): Pair<String, String> {
        try {
            val cipher = prepareEncryptCipher(alias, isAuthorizationRequared)
            val iv = cipher.iv
            // PKCS7 always adds 1 to 16 bytes of padding to reach a multiple of 16. A 5-byte input
            // gives 16 bytes of ciphertext; a 16-byte input gives 32 bytes.
            val encryptedString = cipher.doFinal(input.toByteArray())
            // First is the ciphertext, second is the IV; decrypt takes them as encodedString and
            // encryptionIv. NO_WRAP leaves no line breaks in either string.
            val encryptedData: Pair<String, String> = Pair(
                Base64.encodeToString(encryptedString,
                    Base64.NO_WRAP), Base64.encodeToString(iv, Base64.NO_WRAP))
            return encryptedData
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while encoding : " + e.message)
        } catch (e: BadPaddingException) {
            e.printStackTrace()
            throw GSWSecurityException("Failure while encoding : " + e.message)
        }

    }

    companion object {
        private var instance: KeystoreCipher? = null

        /**
         * Returns the shared instance, creating it on first use.
         *
         * @return the instance of [KeystoreCipher]
         */
        fun getInstance(): KeystoreCipher =
            instance ?: synchronized(this) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating an instance.
                instance ?: KeystoreCipher().also { instance = it }
            }
    }
}
