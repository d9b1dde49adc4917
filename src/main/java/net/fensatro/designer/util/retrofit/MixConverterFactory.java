/*
 * Chooses, for each Retrofit service method, how its response body is read. A method carrying
 * @ResponseFormat("html") gets the whole body back as one String. Any other method, annotated or
 * not, has the body parsed by Gson into its declared return type. One Gson instance per factory
 * handles both directions, and every request body is written out as JSON with it.
 */
package net.fensatro.designer.util.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads each answer as its method's @ResponseFormat says: "html" stays plain text, anything else
 * goes through Gson into the method's return type. Request bodies are written as JSON.
 */
public class MixConverterFactory extends Converter.Factory {
    /**
     * The charset is part of the media type, so OkHttp encodes the JSON string as UTF-8 when it
     * builds the body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static MixConverterFactory create() {
        return new MixConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            // The match is exact and case-sensitive: @ResponseFormat("HTML") or
            // @ResponseFormat("json") falls through to Gson. The first html annotation found ends
            // the search.
            if (annotation instanceof ResponseFormat && "html".equals(((ResponseFormat) annotation).value())) {
                return new Converter<ResponseBody, String>() {
                    @Override
                    public String convert(ResponseBody value) throws java.io.IOException {
                        try {
                            return value.string();
                        } finally {
                            // Closing in finally releases the response even when reading it
                            // throws.
                            value.close();
                        }
                    }
                };
            }
        }
        // The adapter is looked up once, when Retrofit asks for this converter, not again on each
        // response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    return adapter.fromJson(value.charStream());
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(JSON, gson.toJson(value));
            }
        };
    }
}
