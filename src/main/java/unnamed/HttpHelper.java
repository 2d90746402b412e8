package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class HttpHelper {
    private int connectTimeout = 30000;
    private int readTimeout = 30000;
    Context context;
    Proxy proxy = null;

    public HttpHelper(Context paramContext) {
        this.context = paramContext;
        installHostnameVerifier();
    }

    // uses the carrier's default proxy when on a mobile connection
    private void configureProxy() {
        ConnectivityManager connectionManger = (ConnectivityManager) this.context.getSystemService("connectivity");
        NetworkInfo activeNetWork = connectionManger.getActiveNetworkInfo();
        if ((activeNetWork != null) && (activeNetWork.isAvailable()) && (activeNetWork.getType() == 0)) {
            String proxyHost = android.net.Proxy.getDefaultHost();
            int proxyPort = android.net.Proxy.getDefaultPort();
            if (proxyHost != null) {
                InetSocketAddress sa = new InetSocketAddress(proxyHost, proxyPort);
                this.proxy = new Proxy(Proxy.Type.HTTP, sa);
            }
        }
    }

    private void installHostnameVerifier() {
        HttpsURLConnection.setDefaultHostnameVerifier(new DelegatingHostnameVerifier(this));
    }

    public String postRequest(String data, String url) {
        String str = null;
        configureProxy();
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("requestData", data));
        HttpURLConnection conn = null;
        try {
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(
                    params, "utf-8");
            URL postUrl = new URL(url);
            if (this.proxy != null) {
                conn = (HttpURLConnection) postUrl.openConnection(this.proxy);
            } else {
                conn = (HttpURLConnection) postUrl.openConnection();
            }
            conn.setConnectTimeout(this.connectTimeout);
            conn.setReadTimeout(this.readTimeout);
            conn.setDoOutput(true);
            conn.addRequestProperty("Content-type",
                    "application/x-www-form-urlencoded;charset=utf-8");
            conn.connect();
            OutputStream out = conn.getOutputStream();
            formEntity.writeTo(out);
            out.flush();
            str = DialogUtil.readStream(conn.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return str;
    }

    public boolean downloadFile(Context context, String downloadUrl,
                                String path) {
        configureProxy();
        boolean str = false;
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = null;
            if (this.proxy != null) {
                conn = (HttpURLConnection) url.openConnection(this.proxy);
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setConnectTimeout(this.connectTimeout);
            conn.setReadTimeout(this.readTimeout);
            conn.setDoInput(true);
            conn.connect();
            InputStream in = conn.getInputStream();
            File file = new File(path);
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            int size;
            byte[] buf = new byte[1024];
            while ((size = in.read(buf)) > 0) {
                out.write(buf, 0, size);
            }
            out.close();
            in.close();
            str = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
}
