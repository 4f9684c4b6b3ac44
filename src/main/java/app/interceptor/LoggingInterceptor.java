/*
 * Logs each HTTP call through an OkHttp interceptor after the call completes. intercept passes the
 * request on, then logResponse builds one log text: logRequest first adds the method, URL,
 * round-trip time, header names and a short request body, then the response code and full response
 * body are added. Reading the response body uses it up, so the response is returned with a new
 * body holding the same text. A response with no body is returned unchanged and nothing is logged
 * for it.
 */
package app.interceptor;

import android.text.TextUtils;

import com.tools.app.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    return logResponse(request, chain.proceed(request));
  }


  private Response logResponse(Request request, Response response) throws IOException {
    StringBuilder builder = new StringBuilder();

    logRequest(request,response,builder);

    try {
      ResponseBody body = response.body();
      if (body != null) {
        MediaType mediaType = body.contentType();
        // Reads the whole response body into memory as a single string.
        String responseString = body.string();
        builder.append(Response.class.getName()).append("\n");
        builder.append("responsecode:" + response.code()).append("\n");
        builder.append("response : ").append(responseString).append("\n");
        Logger.log(builder.toString());

        // The body was consumed above, so hand back a copy that can still be read.
        return response.newBuilder()
            .body(ResponseBody.create(mediaType, responseString))
            .build();
      }
    } catch (IOException e) {
      // On a read failure, logs the request part gathered so far and passes the failure on: the
      // original response's body is already partly read.
      Logger.log(builder.toString());
      e.printStackTrace();
      throw e;
    }
    return response;
  }


  private Request logRequest(Request request,Response response,StringBuilder builder) {
    builder.append("=====>\n");
    // Cost is the gap in milliseconds between the sent and received timestamps; for example, sent
    // at 1000 and received at 1250 gives 250.
    builder.append(request.method())
        .append(" ").append(request.url())
        .append(" (cost ")
        .append(response.receivedResponseAtMillis() - response.sentRequestAtMillis())
        .append(")\n")
        .append(request.headers().names())
        .append("\n");

    RequestBody requestBody = request.body();
    if (requestBody != null) {

      try {
        Buffer requestBuffer = new Buffer();
        MediaType mediaType = requestBody.contentType();
        // Writes the body into an in-memory buffer, so its text can be read as UTF-8.
        requestBody.writeTo(requestBuffer);
        String requestString = requestBuffer.readUtf8();
        // An empty body stops here, so there is no body line and no length or media type log.
        if (TextUtils.isEmpty(requestString)) {
          return request;
        }

        // Only short bodies are added to the log text.
        if (requestString.length() < 1024) {
          builder.append("body : ").append(requestString).append("\n");
        }

        // Rebuilds the request with a fresh body made from the read text and a matching
        // Content-Length header.
        RequestBody bodyLoad = RequestBody.create(mediaType, requestString);
        request = request.newBuilder()
            .header("Content-Length",String.valueOf(bodyLoad.contentLength()))
            .method(request.method(),bodyLoad)
            .build();

        // Logged on its own, separately from the builder text.
        Logger.log("content-length:"+bodyLoad.contentLength());
        Logger.log("MediaType:"+mediaType);


      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return request;
  }
}
