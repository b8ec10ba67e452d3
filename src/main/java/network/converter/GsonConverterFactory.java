/*
 * Retrofit converter factory that looks up a Gson TypeAdapter for each declared type. Response
 * bodies are decoded by a kind 0 ConverterHolder, whose convert method reads the adapter from
 * delegate. Request bodies are encoded by JsonRequestBodyConverter with the same Gson instance.
 */
package network.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson to convert HTTP
 * bodies.
 */
public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        // The adapter must go in the delegate slot, because convert casts delegate to TypeAdapter.
        return new ConverterHolder(0, gson,adapter);
    }

    @Override
    public final Converter requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter typeAdapter = this.gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(this.gson,typeAdapter);
    }
}
