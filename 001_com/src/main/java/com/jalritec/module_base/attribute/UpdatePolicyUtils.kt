/*
 * Sends a policy report on the IO dispatcher, copying the optional extra map into a fresh HashMap
 * (empty when extra is null) and swallowing any exception so callers never see a failure.
 */
package com.jalritec.module_base.attribute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import policycenter.PolicyCenter

fun updatePolicy(extra: Map<String, String>?) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            PolicyCenter.get()
                .report(HashMap<String, String>().apply {
                    extra?.let { putAll(it) }
                })
        } catch (e: Exception) {
            // policy update failures are ignored
        }
    }
}
