/*
 * Declares the Retrofit endpoints that BaiduOcrService turns into one client, so each relative
 * path resolves against that base URL and passes through its TokenInterceptor. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. A Call runs once,
 * so a repeat request needs clone. The wrapper type picks the success test: WordsResult,
 * DataResponse and ApiResult check error_code, ApiResult also accepts success true, and
 * ExcelResult has neither test.
 */
package com.tools.app.net

import retrofit2.http.POST
import retrofit2.http.Body
import app.ocr.model.BankCard
import app.ocr.model.ClassifyResult
import app.ocr.model.CodeRecognition
import app.ocr.model.ColorCode
import app.ocr.model.CurrencyInfo
import app.ocr.model.DishInfo
import app.ocr.model.InvoiceParser
import app.ocr.model.KeywordResult
import app.ocr.model.LandmarkInfo
import app.ocr.model.MedicalInvoice
import app.ocr.model.TaskResult
import app.ocr.model.TranslateHistory
import app.ocr.model.TranslateResult
import app.ocr.model.VehicleLicense
import app.ocr.model.WineInfo
import app.ocr.model.WordList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

interface OcrApi {

    /**
     * The RequestBody is sent as the caller built it; this interface sets no content type and no
     * fields.
     */
    @POST("rest/2.0/ocr/v1/accurate_basic")
    fun recognizeGeneral(@Body body: RequestBody): Call<WordsResult<List<WordList>>>

    /**
     * Reads words_result as a single VehicleLicense object rather than a list.
     */
    @POST("rest/2.0/ocr/v1/vehicle_license")
    fun recognizeVehicleLicense(@Body body: RequestBody): Call<WordsResult<VehicleLicense>>

    @POST("rest/2.0/ocr/v1/webimage")
    fun recognizeWebImage(@Body body: RequestBody): Call<WordsResult<List<WordList>>>

    /**
     * The animal, ingredient, general-image and plant calls all decode into
     * ApiResult<List<KeywordResult>>, so one handler can read all of their result lists.
     */
    @POST("rest/2.0/image-classify/v1/animal")
    fun animalDetect(@Body body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @POST("rest/2.0/ocr/v1/bankcard")
    fun recognizeBankCard(@Body body: RequestBody): Call<ApiResult<BankCard>>

    @POST("rest/2.0/ocr/v1/medical_detail")
    fun medicalDetail(@Body body: RequestBody): Call<WordsResult<MedicalInvoice>>

    /**
     * This is the only multipart call here. Its payload comes back under data, so read it through
     * DataResponse.data.
     */
    @POST("file/2.0/mt/pictrans/v1")
    fun translateImage(@Body body: MultipartBody): Call<DataResponse<TranslateHistory>>

    /**
     * Decodes into VehicleLicense, the same model that recognizeVehicleLicense uses.
     */
    @POST("rest/2.0/ocr/v1/idcard")
    fun idCard(@Body body: RequestBody): Call<WordsResult<VehicleLicense>>

    /**
     * ImageResult<String> makes imageProcessed, logId and errorMsg all Strings.
     */
    @POST("rest/2.0/ocr/v1/remove_handwriting")
    fun removeHandwriting(@Body body: RequestBody): Call<ImageResult<String>>

    /**
     * Decodes straight into CodeRecognition with no wrapper from this package, so no isSuccess
     * from these files applies.
     */
    @POST("rest/2.0/ocr/v1/qrcode")
    fun recognizeQrCode(@Body body: RequestBody): Call<CodeRecognition>

    @POST("rest/2.0/image-classify/v1/landmark")
    fun recognizeLandmark(@Body body: RequestBody): Call<ApiResult<LandmarkInfo>>

    @POST("rest/2.0/ocr/v1/multiple_invoice")
    fun multipleInvoice(@Body body: RequestBody): Call<WordsResult<List<InvoiceParser>>>

    @POST("rest/2.0/image-classify/v1/currency")
    fun recognizeCurrency(@Body body: RequestBody): Call<ApiResult<CurrencyInfo>>

    @POST("rest/2.0/image-classify/v1/classify/ingredient")
    fun recognizeIngredient(@Body body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @POST("rest/2.0/ocr/v1/numbers")
    fun recognizeNumbers(@Body body: RequestBody): Call<WordsResult<List<WordList>>>

    /**
     * Shares MedicalInvoice with medicalDetail but posts to a different path.
     */
    @POST("rest/2.0/ocr/v1/medical_invoice")
    fun recognizeMedicalInvoice(@Body body: RequestBody): Call<WordsResult<MedicalInvoice>>

    @POST("rest/2.0/image-classify/v2/advanced_general")
    fun recognizeGeneralImage(@Body body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @POST("rest/2.0/image-classify/v2/dish")
    fun recognizeDish(@Body body: RequestBody): Call<ApiResult<List<DishInfo>>>

    @POST("rest/2.0/image-classify/v1/redwine")
    fun recognizeWine(@Body body: RequestBody): Call<ApiResult<WineInfo>>

    /**
     * Shares TaskResult and ApiResult's success test with createTask.
     */
    @POST("rest/2.0/ocr/v1/doc_convert/get_request_result")
    fun queryTask(@Body body: RequestBody): Call<ApiResult<TaskResult>>

    @POST("rest/2.0/ocr/v1/seal")
    fun recognizeSeal(@Body body: RequestBody): Call<ApiResult<List<ClassifyResult>>>

    /**
     * ExcelResult carries no error_code, so a failed reply shows only as excelFile keeping its
     * empty default.
     */
    @POST("rest/2.0/ocr/v1/table")
    fun recognizeTable(@Body body: RequestBody): Call<ExcelResult>

    @POST("rest/2.0/image-classify/v1/plant")
    fun recognizePlant(@Body body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @POST("rest/2.0/ocr/v1/doc_convert/request")
    fun createTask(@Body body: RequestBody): Call<ApiResult<TaskResult>>

    @POST("rest/2.0/ocr/v1/handwriting")
    fun recognizeHandwriting(@Body body: RequestBody): Call<WordsResult<List<WordList>>>

    /**
     * Posts under the rpc/ prefix rather than rest/, still relative to the same base URL.
     */
    @POST("rpc/2.0/mt/texttrans/v1")
    fun translate(@Body body: RequestBody): Call<ApiResult<TranslateResult>>

    /**
     * Reads words_result as a single ColorCode object.
     */
    @POST("rest/2.0/ocr/v1/license_plate")
    fun licensePlate(@Body body: RequestBody): Call<WordsResult<ColorCode>>
}
