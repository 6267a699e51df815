/*
 * Retrofit converter factory that writes request bodies as UTF-8 JSON with Gson and checks the
 * server envelope of each response before Gson parses it. The response converter reads the whole
 * body as text and inspects success, ret, msg and val with org.json. It turns non-success
 * envelopes into typed exceptions that Retrofit hands to the callback's onFailure. Only bodies
 * that pass are parsed by the Gson TypeAdapter for the declared type, and both converters take
 * their adapter from the single Gson given at creation.
 */
package com.ralvavia.rtb.base.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {



    /**
     * Uses a default Gson with no custom adapters.
     */
    public static JsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The raw TypeAdapter is resolved for the service method's declared body type, so the
        // converter's T matches the type Retrofit expects.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(gson, adapter);
    }

    @NBSInstrumented
    private static class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {

            return parseBody(value);

        }

        public T parseBody(ResponseBody responseBody) throws IOException {

            // The body is consumed into one string because it is read twice: by org.json for the
            // envelope, then through a StringReader for Gson.
            String body = responseBody.string().trim();
            try {
                // A body that is not a JSON object, including an empty one, raises JSONException
                // here and becomes a DataCallBackException.
                JSONObject jObject = NBSJSONObjectInstrumentation.init(body);
                boolean isSuccessEqualsZero = false;
                if (jObject.has("success")&&!TextUtils.isEmpty(jObject.getString("success"))){
                    // success 为 "0" 时不校验 ret，直接解析
                    String success = jObject.getString("success");
                    if (success.equals("0")){
                        isSuccessEqualsZero=true;
                    }
                }
                // Unless success is exactly "0", a ret field is required and every ret value ends
                // in an exception, so such bodies never reach Gson; e.g.
                // {"success":"1","ret":"E1","msg":"x"} falls to the default case and throws a
                // CodeException carrying x and E1.
                if (!isSuccessEqualsZero){
                    if (!jObject.has("ret")){
                        throw new DataCallBackException("no ret field");
                    }
                    String ret = jObject.getString("ret");
                    if (TextUtils.isEmpty(ret)) {
                        throw new DataCallBackException("ret value is null or '' ");
                    } else {
                        // getString throws JSONException when msg is absent, so a missing msg
                        // becomes a DataCallBackException rather than an empty message.
                        String msg = jObject.getString("msg");
                        switch (ret){
                            case "20180011":
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "该账号在其他设备进行了登录，如果不是本人登录请及时修改密码！";
                                }
                                throw new TokenException(msg);
                            case "20180001" :
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "您的账户已经过期，请重新登录";
                                }
                                throw new TokenException(msg);
                            case "VERSION_ERROR":
                                // getJSONObject throws JSONException when val is missing or not an
                                // object, and the catch below turns that into
                                // DataCallBackException.
                                JSONObject val = jObject.getJSONObject("val");
                                if (val == null) {
                                    throw new DataCallBackException( "val is null");
                                } else {
                                    String androidDownloadAddress = val.getString("androidDownloadAddress");
                                    if (TextUtils.isEmpty(androidDownloadAddress)) {
                                        throw new DataCallBackException( "androidDownloadAddress is null  or ''");
                                    } else {
                                        // The download address travels in the exception so
                                        // onFailure can pass it on to VersionCheckActivity.
                                        throw new VersionException( androidDownloadAddress,msg);
                                    }
                                }
                            default:
                                throw new CodeException(msg,ret);
                        }
                    }

                }

                StringReader reader = new StringReader(body);
                JsonReader jsonReader = new JsonReader(reader);
                return adapter.read(jsonReader);
            }catch (JSONException se){
                se.printStackTrace();
                String msg = "JSONException:"+se.getMessage();
                throw new DataCallBackException(msg);
            }
            finally {
                // Runs on every path, including thrown exceptions, so the response body is always
                // released.
                responseBody.close();
            }
        }
    }

    private static class RequestConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private static final Charset UTF_8 = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
            // bytes before that could miss output still held by the writer.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
