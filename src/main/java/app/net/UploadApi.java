/*
 * Retrofit declaration of a multipart POST to the relative path "picture". SignInterceptor
 * recognises that path and signs such uploads with a length of 0.
 */
package app.net;

import com.fgs.common.CommonResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    @Multipart
    @POST("picture")
    Observable<CommonResponse> uploadPictures(@Part List<MultipartBody.Part> requestBody);
}
