/*
 * Implements X509TrustManager by handing every check to the platform's default X509 trust manager.
 * That manager comes from a factory using the default algorithm and the system trust store. A new
 * factory is set up on each call, so no manager is cached between calls.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认的信任库校验证书
 */
class TrustAllCertificates implements X509TrustManager {

    final TrustAllSocketFactory host;
    //~ Constructors -----------------------------------------------------------

    TrustAllCertificates(TrustAllSocketFactory host) {
        this.host = host;
    }


    //~ Methods ----------------------------------------------------------------

    public void checkClientTrusted(X509Certificate chain[], String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate chain[], String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        try {
            return defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // getAcceptedIssuers cannot throw CertificateException, so a failure to get the
            // default manager yields an empty issuer list.
            return new X509Certificate[0];
        }
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup failures are wrapped in CertificateException, so callers see the same type as
            // for a rejected chain; a factory with no X509 manager ends the same way.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
