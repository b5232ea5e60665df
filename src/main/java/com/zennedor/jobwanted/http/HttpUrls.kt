/*
 * Holds the OSS and API base URLs, both overridable by the jobwanted.server system property.
 */
package com.zennedor.jobwanted.http

object HttpUrls {
    /**
     * With the property set to a value ending in /, suixyp/ is appended directly, giving
     * value/suixyp/. Without a trailing slash, no separator is added.
     */
    @JvmField val OSS_HOST = System.getProperty("jobwanted.server")?.plus("suixyp/") ?: "https://oss-bucket.example/"

    @JvmField val API_HOST = System.getProperty("jobwanted.server") ?: "http://203.0.113.10:9000/"

}
