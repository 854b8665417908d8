// Stand-in for Retrofit 2 with its RxJava 3 call adapter and Gson converter (obfuscated f9.u0_2; a = base URL, b = client, b(Class) = create): GET calls run on OkHttp when subscribed; bodies are parsed with Gson or handed on as HttpResponseBody.
package f9;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.net.HttpResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import q8.w_2;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public final class u0_2 {
    public final HttpUrl a;
    public final w_2 b;
    private final Gson gson = new Gson();

    public u0_2(HttpUrl baseUrl, w_2 client) {
        this.a = baseUrl;
        this.b = client;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return adapt(method, args == null ? new Object[0] : args);
                });
    }

    private Object adapt(Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        if (get == null) {
            // Only @GET is understood here; Retrofit also handles @POST, @PUT, @DELETE and its
            // other HTTP annotations, so a method using any of those ends in this exception.
            throw new IllegalArgumentException("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
        }
        String relative = get.value();
        List<String[]> queries = new ArrayList<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int index = 0; index < annotations.length; index++) {
            for (Annotation annotation : annotations[index]) {
                if (annotation instanceof Url) {
                    // An @Url argument silently replaces the @GET path here; Retrofit rejects a
                    // method that gives both.
                    relative = String.valueOf(args[index]);
                } else if (annotation instanceof Query && args[index] != null) {
                    queries.add(new String[]{((Query) annotation).value(), String.valueOf(args[index])});
                }
            }
        }
        String target = relative;
        Type returnType = method.getGenericReturnType();
        Type bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        // As in Retrofit, the request is built when the call runs: a malformed URL reaches onError.
        Callable<Object> call = () -> {
            HttpUrl resolved = a.resolve(target);
            if (resolved == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + a + ", Relative: " + target);
            }
            HttpUrl.Builder url = resolved.newBuilder();
            for (String[] query : queries) {
                url.addQueryParameter(query[0], query[1]);
            }
            return execute(new Request.Builder().url(url.build()).get().build(), bodyType);
        };
        if (((ParameterizedType) returnType).getRawType() == a7.m_2.class) {
            return new j7.l0_2(2, call);
        }
        return new g9.c_2(1, (a7.f) emitter -> {
            Object value;
            try {
                value = call.call();
            } catch (Throwable error) {
                emitter.onError(error);
                return;
            }
            emitter.e(value);
            emitter.a();
        });
    }

    private Object execute(Request request, Type bodyType) throws IOException {
        Response response = b.delegate.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            // A failed status surfaces as a plain IOException here; Retrofit's RxJava adapter
            // sends an HttpException that keeps the Response.
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        if (bodyType == HttpResponseBody.class) {
            return new HttpResponseBody(body);
        }
        try {
            return gson.fromJson(body.charStream(), bodyType);
        } finally {
            body.close();
        }
    }
}
