package json

typealias JsonKey = com.google.gson.annotations.SerializedName
