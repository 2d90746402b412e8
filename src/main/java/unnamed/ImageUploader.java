package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one Weibo API request and returns the response text. GET puts the parameters in the
 * query; POST sends a form, or a multipart form with the picture file when picPath is set. An
 * answer other than 200, or a network failure, is thrown as ErrorCodeException.
 */
public class ImageUploader {

	static final String BOUNDARY = "----ImageUploaderBoundary";

	public static String uploadImage(String url, String method, KeyValueList params, String picPath)
			throws ErrorCodeException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL("GET".equals(method) ? url + "?" + encode(params) : url).openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			if (!"GET".equals(method)) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				OutputStream out;
				if (picPath == null || picPath.length() == 0) {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					out = conn.getOutputStream();
					out.write(encode(params).getBytes("UTF-8"));
				} else {
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
					DataOutputStream data = new DataOutputStream(conn.getOutputStream());
					for (int i = 0; i < params.size(); i++) {
						if ("pic".equals(params.getKey(i))) {
							continue;
						}
						data.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
								+ params.getKey(i) + "\"\r\n\r\n" + params.getValue(i) + "\r\n").getBytes("UTF-8"));
					}
					data.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\""
							+ new File(picPath).getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
					copy(new FileInputStream(picPath), data);
					data.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
					out = data;
				}
				out.close();
			}
			int status = conn.getResponseCode();
			InputStream in = status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				copy(in, body);
			}
			String text = body.toString("UTF-8");
			if (status != HttpURLConnection.HTTP_OK) {
				throw new ErrorCodeException(text, status);
			}
			return text;
		} catch (IOException e) {
			throw new ErrorCodeException(e);
		}
	}

	private static String encode(KeyValueList params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(params.getKey(i), "UTF-8")).append('=')
					.append(URLEncoder.encode(params.getValue(i), "UTF-8"));
		}
		return sb.toString();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
	}
}
