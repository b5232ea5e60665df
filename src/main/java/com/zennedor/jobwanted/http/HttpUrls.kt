package com.zennedor.jobwanted.http

object HttpUrls {
    const val OSS_HOST = "https://oss-bucket.example/"

    const val API_HOST = "http://203.0.113.10:9000/"

}
