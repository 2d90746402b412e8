package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class DelegatingHostnameVerifier implements HostnameVerifier {
    final HttpHelper owner;
    // the verifier that was the default before this one was installed
    private final HostnameVerifier previousVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    DelegatingHostnameVerifier(HttpHelper httpHelper) {
        this.owner = httpHelper;
    }

    @Override
    public boolean verify(String arg0, SSLSession arg1) {
        return previousVerifier.verify(arg0, arg1);
    }
}
