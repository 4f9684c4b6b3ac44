/*
 * Wraps a nullable File in a mutable property that can be reassigned later.
 */
package com.tools.app.common

import java.io.File

class FileHolder(
    var file: File? = null,
)
