package app.net;

import com.fgs.common.CommonResponse;

import h.a.e_2;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    @Multipart
    @POST("picture")
    e_2<CommonResponse> uploadPictures(@Part List<MultipartBody.Part> requestBody);
}
