/*
 * Turns a parsed OCR response for invoices and tickets into readable, multi-line Chinese text.
 * Gson fills the model from JSON: a top-level "type" code, and a "result" object whose keys each
 * hold a list of entries carrying a recognized "word". describe() maps the type code to a header
 * line and then appends the nested details' text. That text comes from a fixed table of (list,
 * label) rows, and a row prints only when its list has at least one non-blank word. An instance
 * built directly with the constructor returns an empty string from describe(), because the type
 * keeps its empty default until deserialization sets it.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level response holder. Its two fields are private with no accessors, so describe() is the
 * only way shown to read them. Gson reaches them through reflection, using the "result" and "type"
 * keys.
 */
class InvoiceParser {

    /**
     * result
     */
    @SerializedName("result")
    private var details: InvoiceDetails? = null

    /**
     * type
     */
    @SerializedName("type")
    private var invoiceType: String = ""


    /**
     * Maps the raw type code to its display label by exact string match against sixteen known
     * codes. Any other value falls to "其他", including codes in a different letter case. For
     * example, "train_ticket" gives "火车票", while "Train_Ticket" or an unlisted code gives "其他". An
     * empty code would also give "其他", but describe() returns before calling this in that case.
     */
    private fun typeLabel(): String {
        // A Kotlin when on a String compares with equals, so a match needs identical spelling,
        // case and underscores. There is no trimming, so a code with surrounding spaces also lands
        // in else.
        return when (invoiceType) {
            "vat_invoice"->"增值税发票"
            "limit_invoice"->"限额发票"
            "shopping_receipt"->"购物小票"
            "motor_vehicle_invoice"->"机动车销售发票"
            "used_vehicle_invoice"->"二手车发票"
            "quota_invoice"->"定额发票"
            "printed_invoice"->"机打发票"
            "roll_normal_invoice"->"卷票"
            "air_ticket"->"飞机行程单"
            "train_ticket"->"火车票"
            "taxi_receipt"->"出租车票"
            "toll_invoice"->"过路过桥费发票"
            "ferry_ticket"->"船票"
            "taxi_online_ticket"->"网约车行程单"
            "bus_ticket"->"汽车票"
            "pos_invoice"->"POS小票"
            else -> "其他"
        }
    }

    /**
     * Builds the full display text: a header line with the type label, followed by whatever the
     * details object renders. It returns "" when the type code is empty, even if result data was
     * parsed. When details is null, only the header line and its newline are returned.
     */
    fun describe(): String {
        // The empty-type check gates everything. A response missing "type" yields no output at
        // all, and the details are not consulted.
        return if (invoiceType.isEmpty()) ""
        else {
            // Example: type "taxi_receipt" with TaxiNum holding one entry "A12345" gives
            // "发票类型：出租车票\n车牌号\t\tA12345\n". The header always ends in "\n", so the first detail
            // row starts on its own line.
            StringBuilder()
                    .append("发票类型："+typeLabel()+"\n")
                    .append(details?.toText() ?: "").toString()
        }
    }

    /**
     * One recognized item inside any details list. Only its text is kept; other keys in the JSON
     * entry have no matching property here, so Gson skips them.
     */
    class InvoiceField {
        /**
         * Bound to the JSON key "word". If an entry has no such key, the value stays at its ""
         * default, and joinNonBlank then treats the entry as blank and skips it.
         */
        @SerializedName("word")
        var word: String = ""
            /**
             * The private setter stops other Kotlin code from assigning the word. Gson writes the
             * backing field directly, so deserialization still fills it.
             */
            private set
    }

    /**
     * The "result" object. Every property is a nullable list of InvoiceField that stays null when
     * its JSON key is absent. Gson matches keys case-sensitively, so pairs such as "Time"/"time",
     * "Date"/"date" and "SheetNum"/"sheet_num"/"sheet-num" are separate properties with separate
     * rows. One response can fill several of them at once.
     */
    class InvoiceDetails {

        /**
         * Joins the words of one field list into a block with one word per line, each followed by
         * "\n". Null entries are dropped, and so are words that are empty or contain only
         * whitespace. Words that are kept are appended unchanged, spaces included. Example: ["A",
         * " ", null, "B"] becomes "A\nB\n". A null list, an empty list, or a list where every word
         * is blank all return "", and toText() reads that as "print nothing for this row".
         */
        fun joinNonBlank(list: List<InvoiceField?>?): String {
            // A missing key reaches here as null. Returning "" keeps the caller's single emptiness
            // check valid for absent, empty and all-blank lists alike.
            if (list == null) return ""
            // An empty list has the same result as the general loop would give. The early return
            // only skips creating the builder.
            if (list.isEmpty()) return ""
            // Collects the kept words in list order, which is the order they appear in the JSON
            // array.
            val sb = StringBuilder()
            // Visits every element, so a list with several recognized values (for example, several
            // commodity names) keeps all of them.
            list.forEach {
                // isBlank() treats whitespace-only text as empty. OCR output of just spaces
                // therefore never produces a line, and never causes a label to print on its own.
                if (it != null && !it.word.isBlank()) {
                    // The trailing "\n" after every word, the last one included, lets toText()
                    // append rows back to back without adding its own separator.
                    sb.append(it.word + "\n")
                }
            }
            // The result is either "" or text ending in "\n". The caller depends on both facts.
            return sb.toString()
        }

        /**
         * Returns the readable body for every field that holds at least one non-blank word. A
         * field's first word shares a line with its label, and any further words follow on their
         * own lines without a label. Example: CommodityName ["笔", "纸"] renders as
         * "货物名称\t\t笔\n纸\n". When nothing was recognized, the result is "", so describe() prints
         * only its header.
         */
        fun toText(): String {
            // Each row is a pair: index 0 is one of the field lists below and index 1 is its
            // printed label. Rows print in exactly this order. A new property needs both its
            // @SerializedName declaration and a row here, or it is parsed but never shown. Some labels
            // repeat, such as 金额, 车牌号 and 身份证号. That is because different JSON keys for different
            // ticket kinds share a display name, so a repeated label is not a duplicate row.
            val list = listOf(
                    listOf(serviceType, "发票消费类型"),
                    listOf(invoiceTypeLabel, "发票类型"),   //  发票类型
                    listOf(invoiceCodeValue, "发票代码"),     //  发票代码
                    listOf(invoiceNum, "发票号码"),      //  发票号码
                    listOf(invoiceTypeOrg, "发票名称"), //  发票名称
                    listOf(invoiceTag, "左上角标志"),      //  左上角标志
                    listOf(amountInWords, "价税合计(大写)"),  //  价税合计(大写)
                    listOf(invoiceNumConfirm, "辅助校验码"),//  辅助校验码
                    listOf(checkCode, "校验码"),      //  校验码
                    listOf(invoiceDate, "开票日期"),    //  开票日期
                    listOf(purchaserName, "购方名称"),  //  购方名称
                    listOf(purchaserRegisterNum, "购方纳税人识别号"),    //  购方纳税人识别号
                    listOf(purchaserAddress, "购方地址及电话"), //  购方地址及电话
                    listOf(purchaserBank, "购方开户行及账号"),//  购方开户行及账号
                    listOf(province, "省"),  //  省
                    listOf(city, "市"),  //  市
                    listOf(linkedInfo, "联次信息"),
                    listOf(agent, "是否代开"),
                    listOf(onlinePay, "电子支付标识"),
                    listOf(sellerName, "销售方名称"),   //  销售方名称
                    listOf(sellerRegisterNum, "销售方纳税人识别号"),     //  销售方纳税人识别号
                    listOf(sellerAddress, "销售方地址及电话"),  //  销售方地址及电话
                    listOf(sellerBank, "销售方开户行及账号"),   //  销售方开户行及账号
                    listOf(totalAmount, "合计金额"),  //  合计金额
                    listOf(totalTax, "合计税额"),     //  合计税额
                    listOf(amountInFigures, "价税合计(小写)"),   //  价税合计(小写)
                    listOf(commodityName, "货物名称"),       //  货物名称列表
                    listOf(commodityType, "规格型号"),       //  规格型号列表
                    listOf(commodityUnit, "单位"),       //  单位列表
                    listOf(commodityNum, "数量"),       //  数量列表
                    listOf(commodityPrice, "单价"),       //  单价列表
                    listOf(commodityAmount, "金额"),       //  金额列表
                    listOf(commodityTaxRate, "税率"),       //  税率列表
                    listOf(commodityTax, "税额"),       //  税额列表
                    listOf(commodityPlateNum, "车牌号"),       //  车牌号列表
                    listOf(commodityVehicleType, "类型"),            //  类型列表
                    listOf(commodityStartDate, "通行日期起"),          //  通行日期起列表
                    listOf(commodityEndDate, "通行日期止"),            //  通行日期止列表
                    listOf(taxiNum, "车牌号"),
                    listOf(issueDate, "日期"),
                    listOf(tripTime, "上下车时间"),
                    listOf(pickupTime, "上车时间"),
                    listOf(dropoffTime, "下车时间"),
                    listOf(fareAmount, "金额"),
                    listOf(fuelOilSurcharge, "燃油附加费"),
                    listOf(callServiceSurcharge, "叫车服务费"),
                    listOf(grandTotal, "总金额"),
                    listOf(invoiceCity, "开票城市"),
                    listOf(pricePerKm, "单价"),
                    listOf(distance, "里程"),
                    listOf(ticketNumber, "车票号"),
                    listOf(startingStation, "始发站"),
                    listOf(trainNum, "车次号"),
                    listOf(destinationStation, "到达站"),
                    listOf(departureDate, "出发日期"),
                    listOf(ticketRates, "车票金额"),
                    listOf(seatCategory, "席别"),
                    listOf(name, "乘客姓名"),
                    listOf(idCard, "身份证号"),
                    listOf(serialNumber, "序列号"),
                    listOf(salesStation, "售站"),
                    listOf(time, "时间"),
                    listOf(seatNum, "座位号"),
                    listOf(waitingArea, "候检区"),
                    listOf(invoiceCode, "发票代码"),
                    listOf(invoiceNumber, "发票号码"),
                    listOf(invoiceRate, "金额"),
                    listOf(invoiceRateInFigure, "金额小写"),
                    listOf(invoiceRateInWord, "金额大写"),
                    listOf(invoiceTypeName, "发票名称"),
                    listOf(flight, "航班号"),
                    listOf(electronicTicketNumber, "电子客票号码"),
                    listOf(fare, "票价"),
                    listOf(devFund, "民航发展基金/基建费"),
                    listOf(oilMoney, "燃油附加费"),
                    listOf(otherTax, "其他税费"),
                    listOf(startDate, "填开日期"),
                    listOf(idNo, "身份证号"),
                    listOf(carrier, "承运人"),
                    listOf(issuedBy, "订票渠道"),
                    listOf(insurance, "保险费"),
                    listOf(fareBasis, "客票级别"),
                    listOf(seatClass, "座位等级"),
                    listOf(agentCode, "销售单位号"),
                    listOf(endorsement, "签注"),
                    listOf(allow, "免费行李"),
                    listOf(verifyCode, "验证码"),
                    listOf(effectiveDate, "客票生效日期"),
                    listOf(expirationDate, "有效期截止日期"),
                    listOf(machineNumber, "机打号码"),
                    listOf(machineCode, "机器编号"),
                    listOf(exitStation, "出发站"),
                    listOf(amount, "金额"),
                    listOf(idCardNum, "身份证号"),
                    listOf(arrivalStation, "到达站"),
                    listOf(invoiceTime, "开票日期"),
                    listOf(entrance, "入口"),
                    listOf(exit, "出口"),
                    listOf(outDate, "日期"),
                    listOf(outTime, "时间"),
                    listOf(moneyType, "金额类型"),
                    listOf(barCode, "条码"),
                    listOf(barCodeNum, "条码编号"),
                    listOf(invoiceTitle, "发票抬头"),
                    listOf(qrCode, "二维码"),
                    listOf(ticketTime, "制票时间"),
                    listOf(ticketDate, "制票日期"),
                    listOf(passengerName, "乘客姓名"),
                    listOf(fapiaoCode, "发票代码/机打代码"),
                    listOf(fapiaoNumber, "发票号码/机打号码"),
                    listOf(printedCode, "机打代码"),
                    listOf(printedNumber, "机打号码"),
                    listOf(machineNum, "机器编号"),
                    listOf(buyerName, "购买方名称"),
                    listOf(payerTaxNum, "购买方身份证号码/组织机构代码"),
                    listOf(carClassText, "车辆类型"),        //  车辆类型
                    listOf(carModel, "厂牌型号"),        //  厂牌型号
                    listOf(productLocation, "产地"),        //  产地
                    listOf(certificateNum, "合格证号"),        //  合格证号
                    listOf(engineNum, "发动机号码"),        //  发动机号码
                    listOf(vinNumHyphen, "车架号码"),        //  车架号码
                    listOf(priceTaxBig, "价税合计"),   //  价税合计
                    listOf(priceTaxSmall, "价税合计小写"), //  价税合计小写
                    listOf(saler, "销货单位名称"),       //  销货单位名称
                    listOf(salerPhone, "销货单位电话"),     //  销货单位电话
                    listOf(salerTaxNum, "销货单位纳税人识别号"),//  销货单位纳税人识别号
                    listOf(salerBankNum, "销货单位账号"),     //  销货单位账号
                    listOf(salerAddress, "销货单位地址"),     //  销货单位地址
                    listOf(salerBank, "销货单位开户银行"),      //  销货单位开户银行
                    listOf(taxRate, "税率"),     //  税率
                    listOf(tax, "税额"),     //  税额
                    listOf(taxAuthority, "主管税务机关"),     //  主管税务机关
                    listOf(taxAuthorityCode, "主管税务机关代码"),//  主管税务机关代码
                    listOf(price, "不含税价格"),     //  不含税价格
                    listOf(limitMount, "限乘人数"),    //  限乘人数
                    listOf(toonage, "吨位"),       //  吨位
                    listOf(sheetNumLinked, "联次"),    //  联次
                    listOf(drawer, "开票人"),      //  开票人
                    listOf(remarks, "备注"),      //  备注
                    listOf(importCertificateNum, "进口证明书号"),//  进口证明书号
                    listOf(taxPaymentVoucherNo, "完税凭证编号"),//  完税凭证编号
                    listOf(inspectionFormNum, "商检单号"), //  商检单号
                    listOf(taxCode, "税控码"),               //  税控码
                    listOf(buyer, "买方"),                  //  买方
                    listOf(buyerId, "买方身份证号"),           //  买方身份证号
                    listOf(buyerStation, "买方地址"),         //  买方地址
                    listOf(buyerTel, "买方电话"),            //  买方电话
                    listOf(salerId, "卖方身份证号"),           //  卖方身份证号
                    listOf(salerStation, "卖方地址"),         //  卖方地址
                    listOf(salerTel, "卖方电话"),            //  卖方电话
                    listOf(carPlate, "车牌号"),             //  车牌号
                    listOf(carCertificate, "登记证号"),          //  登记证号
                    listOf(carType, "车辆类型"),             //  车辆类型
                    listOf(vinNum, "车架号"),               //  车架号
                    listOf(model, "厂牌型号"),              //  厂牌型号
                    listOf(toStation, "转入地车管所名称"),      //  转入地车管所名称
                    listOf(bigPrice, "车价合计大写"),         //  车价合计大写
                    listOf(smallPrice, "车价合计小写"),        //  车价合计小写
                    listOf(carMarket, "二手车市场"),          //  二手车市场
                    listOf(taxNum, "纳税人识别号"),           //  纳税人识别号
                    listOf(taxLocation, "纳税人地址"),            //  纳税人地址
                    listOf(taxTel, "纳税人电话"),              //  纳税人电话
                    listOf(sheetNum, "联次"),  //  联次
                    listOf(startTime, "行程开始时间"), //  行程开始时间
                    listOf(destinationTime, "行程结束时间"),//  行程结束时间
                    listOf(phone, "行程人手机号"),          //  行程人手机号
                    listOf(applicationDate, "申请日期"),     //  申请日期
                    listOf(totalFare, "总金额"),   //  总金额
                    listOf(itemNum, "行程数量")             //  行程数量
            )
            // Accumulates the rendered rows in table order. Nothing is written for skipped rows,
            // so the output has no blank lines where fields are absent.
            val sb = StringBuilder()
            // Iterating by index walks the rows in the exact order of the table above, which fixes
            // the printed order whatever the key order in the JSON.
            list.indices.forEach { index ->
                val line = list[index]
                // The first element of a row is the field list itself. Null means Gson found no
                // such key, so the row is skipped without calling joinNonBlank.
                if (line[0] != null) {
                    // The try covers both the cast and the join. An exception in one row drops
                    // only that row, and the loop goes on to the remaining rows, so toText() still
                    // returns partial output.
                    try {
                        // Generics are erased at runtime, so this cast only confirms the value is
                        // a List. The element type is first checked when joinNonBlank reads an
                        // element as InvoiceField. A mismatch there would throw and be caught
                        // below.
                        val s = joinNonBlank(line[0] as List<InvoiceField?>)
                        // An empty join means every word was blank or null. The label is then left
                        // out as well, so a label never appears without a value.
                        if (s.isNotEmpty()) {

                            // Writes the label, two tabs, then the joined block. No newline is
                            // added here because the block already ends with "\n"; adding one
                            // would put a blank line between rows.
                            sb.append(line[1].toString() + "\t\t" + s)
                        }
                    } catch (e: Exception) {
                        // The stack trace goes to standard error, and the failing row produces no
                        // text. The exception is not rethrown, so callers of toText() and
                        // describe() do not see it.
                        e.printStackTrace()
                    }

                }
            }
            // Returns the concatenated rows, or "" when no row qualified. describe() appends this
            // directly after its header line.
            return sb.toString()
        }

        /** 发票消费类型 */
        @SerializedName("ServiceType")
        private var serviceType: List<InvoiceField>? = null

        /** 发票类型 */
        @SerializedName("InvoiceType")
        private var invoiceTypeLabel: List<InvoiceField>? = null

        /** 发票代码 */
        @SerializedName("InvoiceCode")
        private var invoiceCodeValue: List<InvoiceField>? = null

        /** 发票号码 */
        @SerializedName("InvoiceNum")
        private var invoiceNum: List<InvoiceField>? = null

        /** 发票名称 */
        @SerializedName("InvoiceTypeOrg")
        private var invoiceTypeOrg: List<InvoiceField>? = null

        /** 左上角标志 */
        @SerializedName("InvoiceTag")
        private var invoiceTag: List<InvoiceField>? = null

        /** 价税合计(大写) */
        @SerializedName("AmountInWords")
        private var amountInWords: List<InvoiceField>? = null

        /** 辅助校验码 */
        @SerializedName("InvoiceNumConfirm")
        private var invoiceNumConfirm: List<InvoiceField>? = null

        /** 校验码 */
        @SerializedName("CheckCode")
        private var checkCode: List<InvoiceField>? = null

        /** 开票日期 */
        @SerializedName("InvoiceDate")
        private var invoiceDate: List<InvoiceField>? = null

        /** 购方名称 */
        @SerializedName("PurchaserName")
        private var purchaserName: List<InvoiceField>? = null

        /** 购方纳税人识别号 */
        @SerializedName("PurchaserRegisterNum")
        private var purchaserRegisterNum: List<InvoiceField>? = null

        /** 购方地址及电话 */
        @SerializedName("PurchaserAddress")
        private var purchaserAddress: List<InvoiceField>? = null

        /** 购方开户行及账号 */
        @SerializedName("PurchaserBank")
        private var purchaserBank: List<InvoiceField>? = null

        /** 省 */
        @SerializedName("Province")
        private var province: List<InvoiceField>? = null

        /** 市 */
        @SerializedName("City")
        private var city: List<InvoiceField>? = null

        /** 联次信息 */
        @SerializedName("SheetNum")
        private var linkedInfo: List<InvoiceField>? = null

        /** 是否代开 */
        @SerializedName("Agent")
        private var agent: List<InvoiceField>? = null

        /** 电子支付标识 */
        @SerializedName("OnlinePay")
        private var onlinePay: List<InvoiceField>? = null

        /** 销售方名称 */
        @SerializedName("SellerName")
        private var sellerName: List<InvoiceField>? = null

        /** 销售方纳税人识别号 */
        @SerializedName("SellerRegisterNum")
        private var sellerRegisterNum: List<InvoiceField>? = null

        /** 销售方地址及电话 */
        @SerializedName("SellerAddress")
        private var sellerAddress: List<InvoiceField>? = null

        /** 销售方开户行及账号 */
        @SerializedName("SellerBank")
        private var sellerBank: List<InvoiceField>? = null

        /** 合计金额 */
        @SerializedName("TotalAmount")
        private var totalAmount: List<InvoiceField>? = null

        /** 合计税额 */
        @SerializedName("TotalTax")
        private var totalTax: List<InvoiceField>? = null

        /** 价税合计(小写) */
        @SerializedName("AmountInFiguers")
        private var amountInFigures: List<InvoiceField>? = null

        /** 货物名称列表 */
        @SerializedName("CommodityName")
        private var commodityName: List<InvoiceField>? = null

        /** 规格型号列表 */
        @SerializedName("CommodityType")
        private var commodityType: List<InvoiceField>? = null

        /** 单位列表 */
        @SerializedName("CommodityUnit")
        private var commodityUnit: List<InvoiceField>? = null

        /** 数量列表 */
        @SerializedName("CommodityNum")
        private var commodityNum: List<InvoiceField>? = null

        /** 单价列表 */
        @SerializedName("CommodityPrice")
        private var commodityPrice: List<InvoiceField>? = null

        /** 金额列表 */
        @SerializedName("CommodityAmount")
        private var commodityAmount: List<InvoiceField>? = null

        /** 税率列表 */
        @SerializedName("CommodityTaxRate")
        private var commodityTaxRate: List<InvoiceField>? = null

        /** 税额列表 */
        @SerializedName("CommodityTax")
        private var commodityTax: List<InvoiceField>? = null

        /** 车牌号列表 */
        @SerializedName("CommodityPlateNum")
        private var commodityPlateNum: List<InvoiceField>? = null

        /** 类型列表 */
        @SerializedName("CommodityVehicleType")
        private var commodityVehicleType: List<InvoiceField>? = null

        /** 通行日期起列表 */
        @SerializedName("CommodityStartDate")
        private var commodityStartDate: List<InvoiceField>? = null

        /** 通行日期止列表 */
        @SerializedName("CommodityEndDate")
        private var commodityEndDate: List<InvoiceField>? = null

        /** 车牌号 */
        @SerializedName("TaxiNum")
        private var taxiNum: List<InvoiceField>? = null

        /** 日期 */
        @SerializedName("Date")
        private var issueDate: List<InvoiceField>? = null

        /** 上下车时间 */
        @SerializedName("Time")
        private var tripTime: List<InvoiceField>? = null

        /** 上车时间 */
        @SerializedName("PickupTime")
        private var pickupTime: List<InvoiceField>? = null

        /** 下车时间 */
        @SerializedName("DropoffTime")
        private var dropoffTime: List<InvoiceField>? = null

        /** 金额 */
        @SerializedName("Fare")
        private var fareAmount: List<InvoiceField>? = null

        /** 燃油附加费 */
        @SerializedName("FuelOilSurcharge")
        private var fuelOilSurcharge: List<InvoiceField>? = null

        /** 叫车服务费 */
        @SerializedName("CallServiceSurcharge")
        private var callServiceSurcharge: List<InvoiceField>? = null

        /** 总金额 */
        @SerializedName("TotalFare")
        private var grandTotal: List<InvoiceField>? = null

        /** 开票城市 */
        @SerializedName("Location")
        private var invoiceCity: List<InvoiceField>? = null

        /** 单价 */
        @SerializedName("PricePerkm")
        private var pricePerKm: List<InvoiceField>? = null

        /** 里程 */
        @SerializedName("Distance")
        private var distance: List<InvoiceField>? = null

        /** 车票号 */
        @SerializedName("ticket_num")
        private var ticketNumber: List<InvoiceField>? = null

        /** 始发站 */
        @SerializedName("starting_station")
        private var startingStation: List<InvoiceField>? = null

        /** 车次号 */
        @SerializedName("train_num")
        private var trainNum: List<InvoiceField>? = null

        /** 到达站 */
        @SerializedName("destination_station")
        private var destinationStation: List<InvoiceField>? = null

        /** 出发日期 */
        @SerializedName("date")
        private var departureDate: List<InvoiceField>? = null

        /** 车票金额 */
        @SerializedName("ticket_rates")
        private var ticketRates: List<InvoiceField>? = null

        /** 席别 */
        @SerializedName("seat_category")
        private var seatCategory: List<InvoiceField>? = null

        /** 乘客姓名 */
        @SerializedName("name")
        private var name: List<InvoiceField>? = null

        /** 身份证号 */
        @SerializedName("ID_card")
        private var idCard: List<InvoiceField>? = null

        /** 序列号 */
        @SerializedName("serial_number")
        private var serialNumber: List<InvoiceField>? = null

        /** 售站 */
        @SerializedName("sales_station")
        private var salesStation: List<InvoiceField>? = null

        /** 时间 */
        @SerializedName("time")
        private var time: List<InvoiceField>? = null

        /** 座位号 */
        @SerializedName("seat_num")
        private var seatNum: List<InvoiceField>? = null

        /** 候检区 */
        @SerializedName("Waiting_area")
        private var waitingArea: List<InvoiceField>? = null

        /** 发票代码 */
        @SerializedName("invoice_code")
        private var invoiceCode: List<InvoiceField>? = null

        /** 发票号码 */
        @SerializedName("invoice_number")
        private var invoiceNumber: List<InvoiceField>? = null

        /** 金额 */
        @SerializedName("invoice_rate")
        private var invoiceRate: List<InvoiceField>? = null

        /** 金额小写 */
        @SerializedName("invoice_rate_in_figure")
        private var invoiceRateInFigure: List<InvoiceField>? = null

        /** 金额大写 */
        @SerializedName("invoice_rate_in_word")
        private var invoiceRateInWord: List<InvoiceField>? = null

        /** 发票名称 */
        @SerializedName("invoice_type")
        private var invoiceTypeName: List<InvoiceField>? = null

        /** 航班号 */
        @SerializedName("flight")
        private var flight: List<InvoiceField>? = null

        /** 电子客票号码 */
        @SerializedName("ticket_number")
        private var electronicTicketNumber: List<InvoiceField>? = null

        /** 票价 */
        @SerializedName("fare")
        private var fare: List<InvoiceField>? = null

        /** 民航发展基金/基建费 */
        @SerializedName("dev_fund")
        private var devFund: List<InvoiceField>? = null

        /** 燃油附加费 */
        @SerializedName("oil_money")
        private var oilMoney: List<InvoiceField>? = null

        /** 其他税费 */
        @SerializedName("other_tax")
        private var otherTax: List<InvoiceField>? = null

        /** 填开日期 */
        @SerializedName("start_date")
        private var startDate: List<InvoiceField>? = null

        /** 身份证号 */
        @SerializedName("id_no")
        private var idNo: List<InvoiceField>? = null

        /** 承运人 */
        @SerializedName("carrier")
        private var carrier: List<InvoiceField>? = null

        /** 订票渠道 */
        @SerializedName("issued_by")
        private var issuedBy: List<InvoiceField>? = null

        /** 保险费 */
        @SerializedName("insurance")
        private var insurance: List<InvoiceField>? = null

        /** 客票级别 */
        @SerializedName("fare_basis")
        private var fareBasis: List<InvoiceField>? = null

        /** 座位等级 */
        @SerializedName("class")
        private var seatClass: List<InvoiceField>? = null

        /** 销售单位号 */
        @SerializedName("agent_code")
        private var agentCode: List<InvoiceField>? = null

        /** 签注 */
        @SerializedName("endorsement")
        private var endorsement: List<InvoiceField>? = null

        /** 免费行李 */
        @SerializedName("allow")
        private var allow: List<InvoiceField>? = null

        /** 验证码 */
        @SerializedName("ck")
        private var verifyCode: List<InvoiceField>? = null

        /** 客票生效日期 */
        @SerializedName("effective_date")
        private var effectiveDate: List<InvoiceField>? = null

        /** 有效期截止日期 */
        @SerializedName("expiration_date")
        private var expirationDate: List<InvoiceField>? = null

        /** 机打号码 */
        @SerializedName("MachineNum")
        private var machineNumber: List<InvoiceField>? = null

        /** 机器编号 */
        @SerializedName("MachineCode")
        private var machineCode: List<InvoiceField>? = null

        /** 出发站 */
        @SerializedName("ExitStation")
        private var exitStation: List<InvoiceField>? = null

        /** 金额 */
        @SerializedName("Amount")
        private var amount: List<InvoiceField>? = null

        /** 身份证号 */
        @SerializedName("IdCard")
        private var idCardNum: List<InvoiceField>? = null

        /** 到达站 */
        @SerializedName("ArrivalStation")
        private var arrivalStation: List<InvoiceField>? = null

        /** 开票日期 */
        @SerializedName("InvoiceTime")
        private var invoiceTime: List<InvoiceField>? = null

        /** 入口 */
        @SerializedName("Entrance")
        private var entrance: List<InvoiceField>? = null

        /** 出口 */
        @SerializedName("Exit")
        private var exit: List<InvoiceField>? = null

        /** 日期 */
        @SerializedName("OutDate")
        private var outDate: List<InvoiceField>? = null

        /** 时间 */
        @SerializedName("OutTime")
        private var outTime: List<InvoiceField>? = null

        /** 金额类型 */
        @SerializedName("MoneyType")
        private var moneyType: List<InvoiceField>? = null

        /** 条码 */
        @SerializedName("BarCode")
        private var barCode: List<InvoiceField>? = null

        /** 条码编号 */
        @SerializedName("BarCodeNum")
        private var barCodeNum: List<InvoiceField>? = null

        /** 发票抬头 */
        @SerializedName("InvoiceTitle")
        private var invoiceTitle: List<InvoiceField>? = null

        /** 二维码 */
        @SerializedName("QrCode")
        private var qrCode: List<InvoiceField>? = null

        /** 制票时间 */
        @SerializedName("TicketTime")
        private var ticketTime: List<InvoiceField>? = null

        /** 制票日期 */
        @SerializedName("TicketDate")
        private var ticketDate: List<InvoiceField>? = null

        /** 乘客姓名 */
        @SerializedName("PassengerName")
        private var passengerName: List<InvoiceField>? = null

        /** 发票代码/机打代码 */
        @SerializedName("fapiao-daima")
        private var fapiaoCode: List<InvoiceField>? = null

        /** 发票号码/机打号码 */
        @SerializedName("fapiao-haoma")
        private var fapiaoNumber: List<InvoiceField>? = null

        /** 机打代码 */
        @SerializedName("printed-daima")
        private var printedCode: List<InvoiceField>? = null

        /** 机打号码 */
        @SerializedName("printed-haoma")
        private var printedNumber: List<InvoiceField>? = null

        /** 机器编号 */
        @SerializedName("machine-num")
        private var machineNum: List<InvoiceField>? = null

        /** 购买方名称 */
        @SerializedName("buyer-name")
        private var buyerName: List<InvoiceField>? = null

        /** 购买方身份证号码/组织机构代码 */
        @SerializedName("payer-tax-num")
        private var payerTaxNum: List<InvoiceField>? = null

        /** 车辆类型 */
        @SerializedName("car-class")
        private var carClassText: List<InvoiceField>? = null

        /** 厂牌型号 */
        @SerializedName("car-model")
        private var carModel: List<InvoiceField>? = null

        /** 产地 */
        @SerializedName("product-location")
        private var productLocation: List<InvoiceField>? = null

        /** 合格证号 */
        @SerializedName("certificate-num")
        private var certificateNum: List<InvoiceField>? = null

        /** 发动机号码 */
        @SerializedName("engine-num")
        private var engineNum: List<InvoiceField>? = null

        /** 车架号码 */
        @SerializedName("vin-num")
        private var vinNumHyphen: List<InvoiceField>? = null

        /** 价税合计 */
        @SerializedName("price-tax-big")
        private var priceTaxBig: List<InvoiceField>? = null

        /** 价税合计小写 */
        @SerializedName("price-tax-small")
        private var priceTaxSmall: List<InvoiceField>? = null

        /** 销货单位名称 */
        @SerializedName("saler")
        private var saler: List<InvoiceField>? = null

        /** 销货单位电话 */
        @SerializedName("saler-phone")
        private var salerPhone: List<InvoiceField>? = null

        /** 销货单位纳税人识别号 */
        @SerializedName("saler-tax-num")
        private var salerTaxNum: List<InvoiceField>? = null

        /** 销货单位账号 */
        @SerializedName("saler-bank-num")
        private var salerBankNum: List<InvoiceField>? = null

        /** 销货单位地址 */
        @SerializedName("saler-address")
        private var salerAddress: List<InvoiceField>? = null

        /** 销货单位开户银行 */
        @SerializedName("saler-bank")
        private var salerBank: List<InvoiceField>? = null

        /** 税率 */
        @SerializedName("tax-rate")
        private var taxRate: List<InvoiceField>? = null

        /** 税额 */
        @SerializedName("tax")
        private var tax: List<InvoiceField>? = null

        /** 主管税务机关 */
        @SerializedName("tax-jiguan")
        private var taxAuthority: List<InvoiceField>? = null

        /** 主管税务机关代码 */
        @SerializedName("tax-jiguan-daima")
        private var taxAuthorityCode: List<InvoiceField>? = null

        /** 不含税价格 */
        @SerializedName("price")
        private var price: List<InvoiceField>? = null

        /** 限乘人数 */
        @SerializedName("limit-mount")
        private var limitMount: List<InvoiceField>? = null

        /** 吨位 */
        @SerializedName("toonage")
        private var toonage: List<InvoiceField>? = null

        /** 联次 */
        @SerializedName("sheet-num")
        private var sheetNumLinked: List<InvoiceField>? = null

        /** 开票人 */
        @SerializedName("drawer")
        private var drawer: List<InvoiceField>? = null

        /** 备注 */
        @SerializedName("remarks")
        private var remarks: List<InvoiceField>? = null

        /** 进口证明书号 */
        @SerializedName("import-certificate-num")
        private var importCertificateNum: List<InvoiceField>? = null

        /** 完税凭证编号 */
        @SerializedName("tax-payment-voucher-no")
        private var taxPaymentVoucherNo: List<InvoiceField>? = null

        /** 商检单号 */
        @SerializedName("inspection-form-num")
        private var inspectionFormNum: List<InvoiceField>? = null

        /** 税控码 */
        @SerializedName("tax_code")
        private var taxCode: List<InvoiceField>? = null

        /** 买方 */
        @SerializedName("buyer")
        private var buyer: List<InvoiceField>? = null

        /** 买方身份证号 */
        @SerializedName("buyer_id")
        private var buyerId: List<InvoiceField>? = null

        /** 买方地址 */
        @SerializedName("buyer_station")
        private var buyerStation: List<InvoiceField>? = null

        /** 买方电话 */
        @SerializedName("buyer_tel")
        private var buyerTel: List<InvoiceField>? = null

        /** 卖方身份证号 */
        @SerializedName("saler_id")
        private var salerId: List<InvoiceField>? = null

        /** 卖方地址 */
        @SerializedName("saler_station")
        private var salerStation: List<InvoiceField>? = null

        /** 卖方电话 */
        @SerializedName("saler_tel")
        private var salerTel: List<InvoiceField>? = null

        /** 车牌号 */
        @SerializedName("car_plate")
        private var carPlate: List<InvoiceField>? = null

        /** 登记证号 */
        @SerializedName("car_certificate")
        private var carCertificate: List<InvoiceField>? = null

        /** 车辆类型 */
        @SerializedName("car_class")
        private var carType: List<InvoiceField>? = null

        /** 车架号 */
        @SerializedName("vin_num")
        private var vinNum: List<InvoiceField>? = null

        /** 厂牌型号 */
        @SerializedName("model")
        private var model: List<InvoiceField>? = null

        /** 转入地车管所名称 */
        @SerializedName("to_station")
        private var toStation: List<InvoiceField>? = null

        /** 车价合计大写 */
        @SerializedName("big_price")
        private var bigPrice: List<InvoiceField>? = null

        /** 车价合计小写 */
        @SerializedName("small_price")
        private var smallPrice: List<InvoiceField>? = null

        /** 二手车市场 */
        @SerializedName("car_market")
        private var carMarket: List<InvoiceField>? = null

        /** 纳税人识别号 */
        @SerializedName("tax_num")
        private var taxNum: List<InvoiceField>? = null

        /** 纳税人地址 */
        @SerializedName("tax_location")
        private var taxLocation: List<InvoiceField>? = null

        /** 纳税人电话 */
        @SerializedName("tax_tel")
        private var taxTel: List<InvoiceField>? = null

        /** 联次 */
        @SerializedName("sheet_num")
        private var sheetNum: List<InvoiceField>? = null

        /** 行程开始时间 */
        @SerializedName("start_time")
        private var startTime: List<InvoiceField>? = null

        /** 行程结束时间 */
        @SerializedName("destination_time")
        private var destinationTime: List<InvoiceField>? = null

        /** 行程人手机号 */
        @SerializedName("phone")
        private var phone: List<InvoiceField>? = null

        /** 申请日期 */
        @SerializedName("application_date")
        private var applicationDate: List<InvoiceField>? = null

        /** 总金额 */
        @SerializedName("total_fare")
        private var totalFare: List<InvoiceField>? = null

        /** 行程数量 */
        @SerializedName("item_num")
        private var itemNum: List<InvoiceField>? = null
    }
}
