/*
 * Declares HTTP calls for Retrofit to implement against the base URL set where the client is
 * built, each returning an unexecuted Call that the caller runs with execute or enqueue. Most
 * calls post an image as a form field, and others post an object that the configured converter
 * turns into the body. Every call except getToken and pictrans takes the access token as its own
 * query parameter. getToken fetches that token first; txt2img returns data that getImg is then
 * called with; pictrans is the one multipart upload.
 */
package com.zaldemex.xianyan.imagedeal.baidu;

import com.zaldemex.xianyan.imagedeal.baidu.entity.request.AddReq;
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.Editor;
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.Inpainting;
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.Merge;
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.MultiSearchReq;
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.Token;
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.Txt2img;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.BankcardRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.BusinessLicenseRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.DealImageRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.GeneralBasicRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.GetImg;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.IdcardRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.MultiSearchRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.PassportRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.PictransRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.RemoveHandwritingRes;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.Txt2imgRes;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.MultipartBody;

public interface BaiDuAiApi {

    /**
     * The image goes as a URL-encoded form field, so Retrofit escapes the + and / characters of a
     * Base64 string. The nine methods from here to imageQualityEnhance differ only in path.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/dehaze")
    Call<DealImageRes> dehaze(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/doc_repair")
    Call<DealImageRes> docRepair(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/stretch_restore")
    Call<DealImageRes> stretchRestore(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/remove_moire")
    Call<DealImageRes> removeMoire(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/colourize")
    Call<DealImageRes> colourize(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/contrast_enhance")
    Call<DealImageRes> contrastEnhance(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/color_enhance")
    Call<DealImageRes> colorEnhance(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/image_definition_enhance")
    Call<DealImageRes> imageDefinitionEnhance(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/image_quality_enhance")
    Call<DealImageRes> imageQualityEnhance(@Field("image") String image, @Query("access_token") String accessToken);

    /**
     * Takes a prebuilt field map, as from BodySeg.toMap, so keys left out of the map are not sent
     * at all.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/body_seg")
    Call<DealImageRes> bodySeg(@FieldMap Map<String, Object> map, @Query("access_token") String accessToken);

    /**
     * Here option goes as a string field.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/style_trans")
    Call<DealImageRes> styleTrans(@Field("image") String image, @Field("option") String option, @Query("access_token") String accessToken);

    /**
     * Fields come from a map such as Anime.toMap builds, where mask_id is always present.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/selfie_anime")
    Call<DealImageRes> anime(@FieldMap Map<String, Object> map, @Query("access_token") String accessToken);

    /**
     * Unlike styleTrans, option is an int, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/denoise")
    Call<DealImageRes> denoise(@Field("image") String image, @Field("option") int option, @Query("access_token") String accessToken);

    /**
     * Two overloads share this path: this one sends a numeric style_id, the next a style string,
     * and Java picks between them by the type of the second argument.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/customize_stylization")
    Call<DealImageRes> customizeStylization(@Field("image") String image, @Field("style_id") int styleId, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/customize_stylization")
    Call<DealImageRes> customizeStylization(@Field("image") String image, @Field("style") String style, @Query("access_token") String accessToken);

    /**
     * Each map entry becomes a query parameter; the returned Token carries the access_token that
     * the other calls pass.
     */
    @GET("oauth/2.0/token")
    Call<Token> getToken(@QueryMap Map<String, String> map);

    /**
     * The body is serialized from Txt2img, and the data in the response is what getImg takes, so
     * getImg follows a txt2img call.
     */
    @POST("rpc/2.0/ernievilg/v1/txt2img")
    Call<Txt2imgRes> txt2img(@Body Txt2img txt2img, @Query("access_token") String accessToken);

    @POST("rpc/2.0/ernievilg/v1/getImg")
    Call<GetImg> getImg(@Body Txt2imgRes.Data data, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/business_license")
    Call<BusinessLicenseRes> businessLicense(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/bankcard")
    Call<BankcardRes> bankcard(@Field("image") String image, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/passport")
    Call<PassportRes> passport(@Field("image") String image, @Query("access_token") String accessToken);

    /**
     * From here to multiSearch the request object is sent as the body rather than as form fields,
     * so its SerializedName keys decide the names sent.
     */
    @POST("rest/2.0/face/v3/faceset/user/add")
    Call<DealImageRes> add(@Body AddReq addReq, @Query("access_token") String accessToken);

    @POST("rest/2.0/image-process/v1/inpainting")
    Call<DealImageRes> inpainting(@Body Inpainting inpainting, @Query("access_token") String accessToken);

    @POST("rest/2.0/face/v1/editattr")
    Call<DealImageRes> editor(@Body Editor editor, @Query("access_token") String accessToken);

    @POST("rest/2.0/face/v1/merge")
    Call<DealImageRes> merge(@Body Merge merge, @Query("access_token") String accessToken);

    @POST("rest/2.0/face/v3/multi-search")
    Call<MultiSearchRes> multiSearch(@Body MultiSearchReq multiSearchReq, @Query("access_token") String accessToken);

    /**
     * Multipart upload of the image part; there is no separate token parameter, so access_token
     * and any other query values must be in the map.
     */
    @Multipart
    @POST("file/2.0/mt/pictrans/v1")
    Call<PictransRes> pictrans(@Part MultipartBody.Part image,@QueryMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/remove_handwriting")
    Call<RemoveHandwritingRes> removeHandwriting(@Field("image") String image, @Query("access_token") String accessToken);

    /**
     * detect_card is sent as the text true or false, and id_card_side is passed through as given.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/idcard")
    Call<IdcardRes> idcard(@Field("image") String image, @Field("id_card_side") String idCardSide, @Field("detect_card") boolean detectCard, @Query("access_token") String accessToken);

    /**
     * Same form shape as the OCR calls above, parsed into GeneralBasicRes.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/general_basic")
    Call<GeneralBasicRes> generalBasic(@Field("image") String image, @Query("access_token") String accessToken);

}
