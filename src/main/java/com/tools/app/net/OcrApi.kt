package com.tools.app.net

import i1.qg44aa4a4gqg44_2
import i1.qgq44ag_2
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

/**
 * Paths resolve against the base URL of client in BaiduOcrService. Each method returns an
 * unexecuted Call, so the caller chooses synchronous or asynchronous execution.
 */
interface OcrApi {

    /**
     * The wrapper type sets the success test: WordsResult checks error_code only, while ApiResult
     * also accepts success true.
     */
    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/accurate_basic")
    fun recognizeGeneral(@qgq44ag_2 body: RequestBody): Call<WordsResult<List<WordList>>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/vehicle_license")
    fun recognizeVehicleLicense(@qgq44ag_2 body: RequestBody): Call<WordsResult<VehicleLicense>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/webimage")
    fun recognizeWebImage(@qgq44ag_2 body: RequestBody): Call<WordsResult<List<WordList>>>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v1/animal")
    fun animalDetect(@qgq44ag_2 body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/bankcard")
    fun recognizeBankCard(@qgq44ag_2 body: RequestBody): Call<ApiResult<BankCard>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/medical_detail")
    fun medicalDetail(@qgq44ag_2 body: RequestBody): Call<WordsResult<MedicalInvoice>>

    /**
     * The only multipart endpoint here; its result is read through DataResponse.data.
     */
    @qg44aa4a4gqg44_2("file/2.0/mt/pictrans/v1")
    fun upload(@qgq44ag_2 body: MultipartBody): Call<DataResponse<TranslateHistory>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/idcard")
    fun idCard(@qgq44ag_2 body: RequestBody): Call<WordsResult<VehicleLicense>>

    /**
     * The processed image arrives in imageProcessed as a String.
     */
    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/remove_handwriting")
    fun removeHandwriting(@qgq44ag_2 body: RequestBody): Call<ImageResult<String>>

    /**
     * No wrapper type, so there is no isSuccess check; callers inspect CodeRecognition directly.
     */
    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/qrcode")
    fun recognizeQrCode(@qgq44ag_2 body: RequestBody): Call<CodeRecognition>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v1/landmark")
    fun recognizeLandmark(@qgq44ag_2 body: RequestBody): Call<ApiResult<LandmarkInfo>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/multiple_invoice")
    fun multipleInvoice(@qgq44ag_2 body: RequestBody): Call<WordsResult<List<InvoiceParser>>>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v1/currency")
    fun recognizeCurrency(@qgq44ag_2 body: RequestBody): Call<ApiResult<CurrencyInfo>>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v1/classify/ingredient")
    fun baikeIngredient(@qgq44ag_2 body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/numbers")
    fun recognizeWithDirection(@qgq44ag_2 body: RequestBody): Call<WordsResult<List<WordList>>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/medical_invoice")
    fun recognizeInvoice(@qgq44ag_2 body: RequestBody): Call<WordsResult<MedicalInvoice>>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v2/advanced_general")
    fun baike(@qgq44ag_2 body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v2/dish")
    fun recognizeDish(@qgq44ag_2 body: RequestBody): Call<ApiResult<List<DishInfo>>>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v1/redwine")
    fun recognizeWine(@qgq44ag_2 body: RequestBody): Call<ApiResult<WineInfo>>

    /**
     * Shares TaskResult and ApiResult's success test with createTask.
     */
    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/doc_convert/get_request_result")
    fun queryTask(@qgq44ag_2 body: RequestBody): Call<ApiResult<TaskResult>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/seal")
    fun postImage(@qgq44ag_2 body: RequestBody): Call<ApiResult<List<ClassifyResult>>>

    /**
     * ExcelResult has no success method; callers read excelFile or the inherited message.
     */
    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/table")
    fun recognizeTable(@qgq44ag_2 body: RequestBody): Call<ExcelResult>

    @qg44aa4a4gqg44_2("rest/2.0/image-classify/v1/plant")
    fun recognizePlant(@qgq44ag_2 body: RequestBody): Call<ApiResult<List<KeywordResult>>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/doc_convert/request")
    fun createTask(@qgq44ag_2 body: RequestBody): Call<ApiResult<TaskResult>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/handwriting")
    fun recognizeWords(@qgq44ag_2 body: RequestBody): Call<WordsResult<List<WordList>>>

    /**
     * Starts with rpc rather than rest, yet still uses the same base URL and TokenInterceptor.
     */
    @qg44aa4a4gqg44_2("rpc/2.0/mt/texttrans/v1")
    fun translate(@qgq44ag_2 body: RequestBody): Call<ApiResult<TranslateResult>>

    @qg44aa4a4gqg44_2("rest/2.0/ocr/v1/license_plate")
    fun licensePlate(@qgq44ag_2 body: RequestBody): Call<WordsResult<ColorCode>>
}
