// Stand-in for com.google.android.gms:play-services-fitness (not served): DataSource, where a
// stream of data points of one type comes from.
package com.google.android.gms.fitness.data

class DataSource(val dataType: DataType, val appPackageName: String?)
