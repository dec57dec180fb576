/*
 * Stand-in for the Bmob SDK's BmobQuery (the SDK is not served by Maven Central). getObject reads,
 * off the main thread, the JSON object at <domain>classes/<class>/<objectId>, where the class is
 * the listener's type argument, fills the public fields of the same names and hands the object,
 * or the error, to the listener on the main thread.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class BmobQuery<T> {

    public void getObject(final String objectId, final QueryListener<T> listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                T object = null;
                BmobException error = null;
                try {
                    object = read(objectId, listener);
                } catch (Exception e) {
                    // Any failure, whether of the connection, the JSON or the reflection, becomes
                    // a BmobException that holds only the exception's text, unlike the Bmob SDK's
                    // BmobException, which also carries a numeric error code.
                    error = new BmobException(e.toString());
                }
                final T result = object;
                final BmobException resultError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.done(result, resultError);
                    }
                });
            }
        }.start();
    }

    @SuppressWarnings("unchecked")
    private T read(String objectId, QueryListener<T> listener) throws Exception {
        Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        URLConnection connection = new URL(Bmob.domain() + "classes/" + type.getSimpleName() + "/" + objectId)
                .openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("X-Bmob-Application-Id", Bmob.key);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        T object = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getFields()) {
            if (json.has(field.getName())) {
                Class<?> fieldType = field.getType();
                field.set(object, fieldType == Integer.class ? json.getInt(field.getName())
                        : fieldType == Boolean.class ? json.getBoolean(field.getName())
                        : fieldType == String.class ? json.getString(field.getName()) : json.get(field.getName()));
            }
        }
        return object;
    }
}
