package com.tools.app.factory

// 使用 Kotlin 的“标记接口”模式
interface ModuleMarker {
}
