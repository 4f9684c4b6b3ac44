package converter

/** The Gson converter that the Retrofit clients are built with. */
typealias JsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory
