/*
 * Stand-in for the maker's native library "srl" (absent): the one native method
 * com.elreza.utils.Utils.request(version, sessionId, deviceId, secret, serverUrl, type,
 * userAgent, params), which sends a request to the app's server and returns the XML answer.
 *
 * Wire format (plain HTTP/1.0 over a socket, http:// URLs only):
 *   POST <path of serverUrl>
 *   User-Agent: <userAgent>
 *   X-Secret: <the secret's UTF-8 bytes in hex, passed on as they are, never decoded>
 *   Content-Type: application/x-www-form-urlencoded; charset=UTF-8
 *   body: type=<type>&version=<version>&sessionid=<sessionId>&deviceid=<deviceId>
 *         &param=<params[0]>&param=<params[1]>...   (each value URL-encoded from UTF-8)
 * The answer's body (status 200) is returned as a String decoded from UTF-8. A failed connection
 * or another status throws java.io.IOException.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *        -o target/native/libsrl.so stubs/srl/srl.c
 */
#include <jni.h>
#include <netdb.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

typedef struct {
	char *data;
	size_t len, cap;
} buf_t;

static void put(buf_t *b, const char *s, size_t n) {
	if (b->len + n + 1 > b->cap) {
		b->cap = (b->len + n + 1) * 2;
		b->data = realloc(b->data, b->cap);
	}
	memcpy(b->data + b->len, s, n);
	b->len += n;
	b->data[b->len] = 0;
}

static void put_str(buf_t *b, const char *s) {
	put(b, s, strlen(s));
}

/* The UTF-8 bytes of a Java string (String.getBytes("UTF-8")); *n gets the length. */
static char *utf8(JNIEnv *env, jstring s, size_t *n) {
	*n = 0;
	if (s == NULL) {
		char *empty = malloc(1);
		empty[0] = 0;
		return empty;
	}
	jclass cls = (*env)->GetObjectClass(env, s);
	jmethodID getBytes = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
	jstring charset = (*env)->NewStringUTF(env, "UTF-8");
	jbyteArray arr = (jbyteArray) (*env)->CallObjectMethod(env, s, getBytes, charset);
	jsize len = (*env)->GetArrayLength(env, arr);
	char *out = malloc(len + 1);
	(*env)->GetByteArrayRegion(env, arr, 0, len, (jbyte *) out);
	out[len] = 0;
	(*env)->DeleteLocalRef(env, arr);
	(*env)->DeleteLocalRef(env, charset);
	(*env)->DeleteLocalRef(env, cls);
	*n = len;
	return out;
}

static void put_encoded(buf_t *b, const char *s, size_t n) {
	static const char hex[] = "0123456789ABCDEF";
	for (size_t i = 0; i < n; i++) {
		unsigned char c = (unsigned char) s[i];
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
				|| c == '-' || c == '_' || c == '.' || c == '*') {
			put(b, (const char *) &c, 1);
		} else {
			char e[3] = { '%', hex[c >> 4], hex[c & 15] };
			put(b, e, 3);
		}
	}
}

static void put_field(JNIEnv *env, buf_t *b, const char *name, jstring value) {
	size_t n;
	char *v = utf8(env, value, &n);
	if (b->len > 0) {
		put_str(b, "&");
	}
	put_str(b, name);
	put_str(b, "=");
	put_encoded(b, v, n);
	free(v);
}

static jstring fail(JNIEnv *env, const char *message) {
	(*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), message);
	return NULL;
}

JNIEXPORT jstring JNICALL Java_com_elreza_utils_Utils_request(JNIEnv *env, jobject self __attribute__((unused)),
		jstring version, jstring sessionId, jstring deviceId, jstring secret, jstring serverUrl,
		jint type, jstring userAgent, jobject params) {
	size_t n;
	char host[256], port[16] = "80";
	const char *path = "/";

	/* http://host[:port][/path] */
	char *url = utf8(env, serverUrl, &n);
	if (strncmp(url, "http://", 7) != 0) {
		free(url);
		return fail(env, "srl: only http:// server URLs");
	}
	char *h = url + 7;
	size_t hl = strcspn(h, ":/");
	if (hl >= sizeof(host)) {
		free(url);
		return fail(env, "srl: host too long");
	}
	memcpy(host, h, hl);
	host[hl] = 0;
	if (h[hl] == ':') {
		size_t pl = strcspn(h + hl + 1, "/");
		snprintf(port, sizeof(port), "%.*s", (int) pl, h + hl + 1);
		hl += 1 + pl;
	}
	if (h[hl] == '/') {
		path = h + hl;
	}

	/* form body */
	buf_t body = { 0 };
	char number[16];
	snprintf(number, sizeof(number), "%d", (int) type);
	put_str(&body, "type=");
	put_str(&body, number);
	put_field(env, &body, "version", version);
	put_field(env, &body, "sessionid", sessionId);
	put_field(env, &body, "deviceid", deviceId);
	if (params != NULL) {
		jclass listClass = (*env)->FindClass(env, "java/util/List");
		jmethodID size = (*env)->GetMethodID(env, listClass, "size", "()I");
		jmethodID get = (*env)->GetMethodID(env, listClass, "get", "(I)Ljava/lang/Object;");
		jint count = (*env)->CallIntMethod(env, params, size);
		for (jint i = 0; i < count; i++) {
			jstring p = (jstring) (*env)->CallObjectMethod(env, params, get, i);
			put_field(env, &body, "param", p);
			(*env)->DeleteLocalRef(env, p);
		}
	}

	/* request head */
	buf_t req = { 0 };
	char line[512];
	snprintf(line, sizeof(line), "POST %s HTTP/1.0\r\nHost: %s:%s\r\n", path, host, port);
	put_str(&req, line);
	char *ua = utf8(env, userAgent, &n);
	put_str(&req, "User-Agent: ");
	put(&req, ua, strcspn(ua, "\r\n"));
	free(ua);
	put_str(&req, "\r\nX-Secret: ");
	char *sec = utf8(env, secret, &n);
	for (size_t i = 0; i < n; i++) {
		char x[3];
		snprintf(x, sizeof(x), "%02x", (unsigned char) sec[i]);
		put(&req, x, 2);
	}
	free(sec);
	snprintf(line, sizeof(line), "\r\nContent-Type: application/x-www-form-urlencoded; "
			"charset=UTF-8\r\nContent-Length: %zu\r\nConnection: close\r\n\r\n", body.len);
	put_str(&req, line);
	put(&req, body.data, body.len);
	free(body.data);

	/* send and read the whole answer */
	struct addrinfo hints = { 0 }, *res = NULL;
	hints.ai_family = AF_UNSPEC;
	hints.ai_socktype = SOCK_STREAM;
	int fd = -1;
	if (getaddrinfo(host, port, &hints, &res) == 0) {
		for (struct addrinfo *a = res; a != NULL && fd < 0; a = a->ai_next) {
			fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
			if (fd >= 0 && connect(fd, a->ai_addr, a->ai_addrlen) != 0) {
				close(fd);
				fd = -1;
			}
		}
		freeaddrinfo(res);
	}
	free(url);
	if (fd < 0) {
		free(req.data);
		return fail(env, "srl: cannot connect to the server");
	}
	size_t sent = 0;
	while (sent < req.len) {
		ssize_t w = send(fd, req.data + sent, req.len - sent, 0);
		if (w <= 0) {
			break;
		}
		sent += w;
	}
	free(req.data);
	buf_t resp = { 0 };
	char chunk[8192];
	ssize_t r;
	while ((r = recv(fd, chunk, sizeof(chunk), 0)) > 0) {
		put(&resp, chunk, r);
	}
	close(fd);
	if (resp.data == NULL) {
		return fail(env, "srl: no answer");
	}
	char *start = strstr(resp.data, "\r\n\r\n");
	int status = 0;
	sscanf(resp.data, "HTTP/%*s %d", &status);
	if (start == NULL || status != 200) {
		free(resp.data);
		return fail(env, "srl: bad answer");
	}
	start += 4;
	jsize len = (jsize) (resp.len - (start - resp.data));
	jbyteArray bytes = (*env)->NewByteArray(env, len);
	(*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *) start);
	free(resp.data);
	jclass stringClass = (*env)->FindClass(env, "java/lang/String");
	jmethodID init = (*env)->GetMethodID(env, stringClass, "<init>", "([BLjava/lang/String;)V");
	return (jstring) (*env)->NewObject(env, stringClass, init, bytes,
			(*env)->NewStringUTF(env, "UTF-8"));
}
