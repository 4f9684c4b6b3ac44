// Stand-in server for every host the app calls, all on one local port: the Baidu AI endpoints
// (token, OCR kinds, image classification, picture and text translation), the item-count API and
// the file-preview hosts (upload, online preview). Each answer is computed from the request by
// ImageWork: text by tesseract, codes by ZXing, files by POI, counts by counting blobs. Image
// classification, handwriting removal and translation answer plainly from the input: its recognised
// text, its colours, the image itself (text is "translated" unchanged).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/**
 * Routes each request by its path to a handler that builds a JSON, HTML or raw-byte answer. Tokens
 * issued by the token endpoint are checked on every AI call. Uploaded and generated files are kept
 * in memory and served back under /files/ on the host the request named. A table task's documents
 * are stored as soon as it is requested, so a later result query finds them ready.
 */
object StandInServer {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Tokens are kept for the life of the process and never expire, unlike Baidu, where an access
     * token stops working after the expires_in seconds it was issued with.
     */
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val logId = AtomicLong(System.currentTimeMillis())

    private val idCardLabels = listOf("姓名", "性别", "民族", "出生", "住址", "公民身份号码", "签发机关", "签发日期", "失效日期")
    private val vehicleLabels = listOf("号牌号码", "车辆类型", "所有人", "住址", "使用性质", "品牌型号", "车辆识别代号",
        "发动机号码", "注册日期", "发证日期", "发证单位")
    private val invoiceKeys = linkedMapOf("发票代码" to "InvoiceCode", "发票号码" to "InvoiceNum", "开票日期" to "InvoiceDate",
        "校验码" to "CheckCode", "购买方名称" to "PurchaserName", "销售方名称" to "SellerName", "合计金额" to "TotalAmount",
        "合计税额" to "TotalTax", "价税合计" to "AmountInFiguers", "货物名称" to "CommodityName", "车牌号" to "TaxiNum",
        "车次" to "train_num", "日期" to "Date", "金额" to "Fare")
    private val invoiceTypes = listOf("增值税" to "vat_invoice", "出租" to "taxi_receipt", "车次" to "train_ticket",
        "火车" to "train_ticket", "定额" to "quota_invoice", "行程单" to "air_ticket", "机打" to "printed_invoice",
        "通行费" to "toll_invoice", "船票" to "ferry_ticket", "网约车" to "taxi_online_ticket", "汽车票" to "bus_ticket",
        "小票" to "pos_invoice")
    private val medicalKeys = linkedMapOf("病人ID" to "PatientID", "总金额" to "TotalAmount", "业务流水号" to "BusinessNum",
        "发票号码" to "InvoiceNum", "住院号" to "HospitalNum", "医院名称" to "HospitalName", "病例号" to "RecordNum",
        "住院天数" to "HospitalDay", "姓名" to "Name", "性别" to "Sex", "医疗机构类型" to "HospitalType",
        "社保卡号" to "SocialSecurityNum", "医保类型" to "InsuranceType", "收款单位" to "ChargingUnit", "收款人" to "Payee",
        "开票日期" to "Date", "大写合计金额" to "AmountInWords", "小写合计金额" to "AmountInFiguers",
        "医保统筹支付" to "InsurancePayment", "个人账户支付" to "PersonalPayment")

    /** Starts the server on 127.0.0.1 (port 0 picks a free one). */
    fun start(port: Int = 0): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { handle(it) }
        executor = Executors.newFixedThreadPool(4)
        start()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val port = start(args.firstOrNull()?.toInt() ?: 8080).address.port
        println("Stand-in server on http://127.0.0.1:$port - run the app with -Dstub.host=http://127.0.0.1:$port")
    }

    private class Request(val ex: HttpExchange, val body: ByteArray) {
        val path: String = ex.requestURI.path.trim('/')
        val query = form(ex.requestURI.rawQuery ?: "")
        val base = "http://" + ex.requestHeaders.getFirst("Host")
        val form by lazy { form(String(body, Charsets.UTF_8)) }
        val json: JsonObject by lazy { runCatching { gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java) }.getOrNull() ?: JsonObject() }
        val parts by lazy { multipart(ex.requestHeaders.getFirst("Content-Type") ?: "", body) }
    }

    private fun handle(ex: HttpExchange) {
        val (type, bytes) = try {
            route(Request(ex, ex.requestBody.readBytes()))
        } catch (e: Exception) {
            "application/json" to json(error(282000, "internal error: $e"))
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        ex.responseBody.use { out -> bytes?.let { out.write(it) } }
    }

    private fun json(value: Any) = gson.toJson(value).toByteArray()

    private fun error(code: Int, msg: String) = mapOf("error_code" to code, "error_msg" to msg, "log_id" to logId.incrementAndGet())

    private fun ok(vararg fields: Pair<String, Any?>) = mapOf("log_id" to logId.incrementAndGet()) + fields

    private fun route(r: Request): Pair<String, ByteArray?> {
        val p = r.path
        return when {
            p.startsWith("files/") -> "application/octet-stream" to files[p.removePrefix("files/")]
            p == "onlinePreview" -> "text/html; charset=utf-8" to preview(r)
            p == "file" -> "application/json" to json(upload(r))
            p == "scanner/api/item/count" -> "application/json" to json(count(r))
            p == "oauth/2.0/token" -> "application/json" to json(
                mapOf("access_token" to UUID.randomUUID().toString().also { tokens.add(it) }, "expires_in" to 2592000))
            p.matches(Regex("(rest|rpc|file)/2\\.0/.+")) -> "application/json" to json(
                if (r.query["access_token"] !in tokens) error(110, "Access token invalid or no longer valid") else baidu(r))
            else -> "text/plain" to null
        }
    }

    private fun baidu(r: Request): Map<String, Any?> {
        val kind = r.path.split("/").last { it != "v1" }
        when (kind) {
            "get_request_result" -> {
                val id = r.form["task_id"]
                if (id == null || !files.containsKey("$id.docx")) return error(282007, "task not exist")
                // A known task is always reported finished (ret_code 3, percent 100), while
                // Baidu's table task can first report itself as still queued or running.
                return ok("success" to true, "result" to mapOf("task_id" to id, "ret_code" to 3, "ret_msg" to "已完成",
                    "percent" to 100, "result_data" to mapOf("word" to "${r.base}/files/$id.docx", "excel" to "${r.base}/files/$id.xlsx")))
            }
            "texttrans" -> {
                val q = r.json.get("q")?.asString ?: return error(54000, "param q missing")
                val from = r.json.get("from")?.asString.takeUnless { it == null || it == "auto" } ?: language(q)
                return ok("result" to mapOf("from" to from, "to" to (r.json.get("to")?.asString ?: "zh"),
                    "trans_result" to q.lines().filter { it.isNotBlank() }.map { mapOf("src" to it, "dst" to it) }))
            }
        }
        val bytes = if (kind == "pictrans") r.parts["image"]?.second
        else r.form["image"]?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
        bytes ?: return error(216101, "param image not exist")
        val img = ImageWork.decode(bytes) ?: return error(216201, "image format error")
        if (kind == "qrcode") {
            val codes = ImageWork.codes(img)
            return ok("codes_result_num" to codes.size, "codes_result" to codes.map { mapOf("type" to it.first, "text" to listOf(it.second)) })
        }
        if (kind == "remove_handwriting") {
            return ok("image_processed" to Base64.getEncoder().encodeToString(ImageWork.png(ImageWork.removeColouredInk(img))))
        }
        val lines = ImageWork.textLines(bytes, kind == "seal")
        val text = lines.joinToString("\n")
        val (colour, share) = ImageWork.dominantColour(img)
        val label = lines.firstOrNull() ?: "${colour.second}色图像"
        val description = "图像 ${img.width}×${img.height}，主色${colour.second}（占${(share * 100).toInt()}%）" +
                (if (lines.isEmpty()) "" else "，文字：" + lines.joinToString(" "))
        val baike = mapOf("description" to description)
        val score = "%.4f".format(share)
        return when (kind) {
            "accurate_basic", "handwriting", "webimage" -> words(lines)
            "numbers" -> words(lines.map { it.filter(Char::isDigit) }.filter { it.isNotEmpty() })
            "license_plate" -> {
                val plate = lines.map { it.replace(Regex("[\\s·•.]"), "") }
                    .firstNotNullOfOrNull { Regex("\\p{IsHan}[A-Z][A-Z0-9]{4,6}").find(it)?.value }
                    ?: return error(282102, "target detect error")
                ok("words_result" to mapOf("color" to colour.first, "number" to plate))
            }
            "idcard" -> {
                val found = labelled(lines, idCardLabels).toMutableMap()
                if ("公民身份号码" !in found) Regex("\\d{17}[\\dX]").find(text.replace(" ", ""))?.let { found["公民身份号码"] = it.value }
                ok("image_status" to if (found.isEmpty()) "non_idcard" else "normal",
                    "words_result" to idCardLabels.associateWith { mapOf("words" to (found[it] ?: "")) }, "words_result_num" to found.size)
            }
            "vehicle_license" -> {
                val found = labelled(lines, vehicleLabels)
                ok("words_result" to vehicleLabels.associateWith { mapOf("words" to (found[it] ?: "")) }, "words_result_num" to found.size)
            }
            "bankcard" -> {
                val found = labelled(lines, listOf("卡号", "有效期", "持卡人"))
                val number = found["卡号"]?.filter(Char::isDigit)?.takeIf { it.isNotEmpty() }
                    ?: Regex("\\d[\\d ]{10,}\\d").findAll(text).map { it.value.filter(Char::isDigit) }.maxByOrNull { it.length }
                    ?: return error(216633, "recognize bank card error")
                ok("result" to mapOf("bank_card_number" to number,
                    "valid_date" to (found["有效期"] ?: Regex("\\d{2}/\\d{2}").find(text)?.value ?: ""),
                    "bank_card_type" to when { text.contains("信用") || text.contains("CREDIT", true) -> 2
                        text.contains("借记") || text.contains("储蓄") || text.contains("DEBIT", true) -> 1; else -> 0 },
                    "bank_name" to (Regex("\\p{IsHan}+银行").find(text)?.value ?: ""), "holder_name" to (found["持卡人"] ?: "")))
            }
            "seal" -> {
                val shape = ImageWork.sealShape(img)
                val seals = if (shape == null) emptyList() else listOf(mapOf("type" to shape,
                    "major" to mapOf("words" to (lines.firstOrNull() ?: ""), "probability" to share),
                    "minor" to lines.drop(1).map { mapOf("words" to it, "probability" to share) }))
                ok("result" to seals, "result_num" to seals.size)
            }
            "multiple_invoice" -> {
                val found = labelled(lines, invoiceKeys.keys.toList())
                val type = invoiceTypes.firstOrNull { text.contains(it.first) }?.second ?: "others"
                ok("words_result" to if (lines.isEmpty()) emptyList() else listOf(mapOf("type" to type,
                    "result" to found.entries.associate { invoiceKeys[it.key]!! to listOf(mapOf("word" to it.value)) })))
            }
            "medical_invoice", "medical_detail" -> {
                val found = labelled(lines, medicalKeys.keys.toList())
                val rest = lines.filter { line -> medicalKeys.keys.none { line.contains(it) } }
                ok("Province" to (Regex("\\p{IsHan}{2,3}[省市]").find(text)?.value ?: ""),
                    "InvoiceType" to if (text.contains("住院")) "住院" else "门诊",
                    "words_result" to found.entries.associate { medicalKeys[it.key]!! to mapOf("word_name" to it.key, "word" to it.value) } +
                            ("CostDetail" to rest.map { listOf(mapOf("word_name" to "明细", "word" to it)) }))
            }
            "table" -> ok("excel_file" to Base64.getEncoder().encodeToString(ImageWork.xlsx(lines)), "table_num" to 1)
            "request" -> {
                val id = UUID.randomUUID().toString()
                files["$id.xlsx"] = ImageWork.xlsx(lines)
                files["$id.docx"] = ImageWork.docx(lines)
                ok("success" to true, "result" to mapOf("task_id" to id))
            }
            "advanced_general" -> ok("result" to listOf(mapOf("keyword" to label, "score" to share, "root" to "图像",
                "baike_info" to baike)), "result_num" to 1)
            "animal", "plant", "ingredient" -> ok("result" to listOf(mapOf("name" to label, "score" to score,
                "baike_info" to baike)), "result_num" to 1)
            "dish" -> ok("result" to listOf(mapOf("name" to label, "probability" to score, "has_calorie" to false,
                "baike_info" to baike)), "result_num" to 1)
            "redwine" -> ok("result" to mapOf("wineNameCn" to label, "description" to description, "hasdetail" to 1))
            "currency" -> {
                val name = listOf("人民币", "美元", "欧元", "日元", "英镑").firstOrNull { text.contains(it) }
                ok("result" to mapOf("currencyName" to (name ?: label), "currencyCode" to (mapOf("人民币" to "CNY",
                    "美元" to "USD", "欧元" to "EUR", "日元" to "JPY", "英镑" to "GBP")[name] ?: ""),
                    "currencyDenomination" to (Regex("\\d+").find(text)?.value ?: ""),
                    "year" to (Regex("(19|20)\\d{2}").find(text)?.value ?: ""), "hasdetail" to if (name == null) 0 else 1))
            }
            "landmark" -> ok("result" to mapOf("landmark" to label))
            "pictrans" -> {
                val from = r.parts["from"]?.let { String(it.second) }.takeUnless { it == null || it == "auto" } ?: language(text)
                ok("error_code" to 0, "error_msg" to "success", "data" to mapOf("from" to from,
                    "to" to (r.parts["to"]?.let { String(it.second) } ?: "zh"), "sumSrc" to text, "sumDst" to text,
                    "pasteImg" to Base64.getEncoder().encodeToString(bytes),
                    "content" to lines.map { mapOf("src" to it, "dst" to it) }))
            }
            else -> error(3, "Unsupported openapi method")
        }
    }

    private fun words(lines: List<String>) =
        ok("words_result" to lines.map { mapOf("words" to it) }, "words_result_num" to lines.size)

    private fun language(text: String) = if (text.contains(Regex("\\p{IsHan}"))) "zh" else "en"

    /**
     * The value after each label found in the lines: the text up to the next label or the line's
     * end. A label inside a longer one found at the same place is not counted.
     */
    private fun labelled(lines: List<String>, labels: List<String>): Map<String, String> {
        val found = LinkedHashMap<String, String>()
        for (line in lines) {
            val hits = labels.flatMap { label -> Regex(Regex.escape(label)).findAll(line).map { it.range.first to label }.toList() }
                .sortedWith(compareBy({ it.first }, { -it.second.length }))
            var end = 0
            val kept = hits.filter { (pos, label) -> (pos >= end).also { if (it) end = pos + label.length } }
            kept.forEachIndexed { i, (pos, label) ->
                val value = line.substring(pos + label.length, kept.getOrNull(i + 1)?.first ?: line.length).trim(' ', ':', '：')
                if (label !in found && value.isNotEmpty()) found[label] = value
            }
        }
        return found
    }

    private fun count(r: Request): Map<String, Any?> {
        val img = ImageWork.decode(r.json.get("image")?.asString?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() })
            ?: return mapOf("ret" to 400, "serverTime" to System.currentTimeMillis(), "result" to emptyList<Any>())
        return mapOf("ret" to 200, "serverTime" to System.currentTimeMillis(), "result" to listOf(mapOf("count" to ImageWork.countBlobs(img))))
    }

    private fun upload(r: Request): Map<String, Any?> {
        val (name, bytes) = r.parts["file"] ?: return mapOf("code" to 1, "success" to false, "msg" to "no file")
        val stored = UUID.randomUUID().toString() + "." + (name ?: "").substringAfterLast('.', "bin")
        files[stored] = bytes
        return mapOf("code" to 0, "success" to true, "failure" to false, "content" to mapOf("sourceURl" to "${r.base}/files/$stored"))
    }

    /** An HTML page showing an uploaded .xlsx or .docx, named by the base64 of its address. */
    private fun preview(r: Request): ByteArray? {
        val raw = (r.ex.requestURI.rawQuery ?: "").substringAfter("url=")
        val source = runCatching {
            String(Base64.getMimeDecoder().decode(URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").trim()))
        }.getOrNull() ?: return null
        val name = source.substringAfterLast("/files/")
        val rows = ImageWork.readOffice(name, files[name] ?: return null)
        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        return ("<html><body><table border=\"1\">" + rows.joinToString("") { row ->
            "<tr>" + row.joinToString("") { "<td>${esc(it)}</td>" } + "</tr>"
        } + "</table></body></html>").toByteArray()
    }

    /** Parts of a multipart/form-data body by name: (file name, bytes). */
    private fun multipart(contentType: String, body: ByteArray): Map<String, Pair<String?, ByteArray>> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyMap()
        return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (file to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun form(text: String): Map<String, String> = text.split("&").filter { it.contains("=") }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
}
