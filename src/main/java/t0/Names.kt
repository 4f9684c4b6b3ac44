package t0

/** The JSON name of a field: Gson's SerializedName. */
typealias qg4gqg4q44_2 = com.google.gson.annotations.SerializedName
