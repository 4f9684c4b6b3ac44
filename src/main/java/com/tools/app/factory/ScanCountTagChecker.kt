/*
 * A tag is a scan-count tag if tagKeys contains it or it is exactly "SCAN_COUNT".
 */
package com.tools.app.factory

/**
 * 判断模型是否为扫码计数工具
 */
fun isScanCountTag(tag: String): Boolean {
    return tagKeys.contains(tag) || tag == "SCAN_COUNT"
}
