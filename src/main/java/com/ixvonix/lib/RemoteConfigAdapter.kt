/*
 * Shows remote-config keys in a RecyclerView as a table: a header row at position 0, then one row
 * for each entry of keys. For each key, onBindViewHolder gathers a value forced through
 * preferences, the server value typed by resolveRemoteValue, the config value's source and the
 * matching localOverrides entry. It passes them as strings to ItemViewHolder.bind, which fills the
 * four columns and colours the row by whether the served value fits its default. Tapping a value
 * opens a dialog that pretty-prints it when it parses as JSON. Nothing here notifies the adapter
 * when keys or localOverrides change.
 */
package com.ixvonix.lib

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.gson.GsonBuilder
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The context is used both to inflate rows and to reach the config manager instance.
 */
class RemoteConfigAdapter(val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Column titles are set once in init; onBindViewHolder returns early for the header, so these
     * texts are never replaced.
     */
    @SuppressLint("SetTextI18n")
    class HeaderViewHolder(view: View) : ViewHolder(view) {
        companion object {
            val headerColor = Color.parseColor("#5aa7c4")
        }

        init {
            // Both holder types inflate the same row layout, and the !! makes construction fail at
            // once if any of the four views is missing.
            val keyView = itemView.findViewById<AppCompatTextView>(R.id.tv_key)!!
            val sourceView = itemView.findViewById<AppCompatTextView>(R.id.tv_source)!!
            val valueView = itemView.findViewById<AppCompatTextView>(R.id.tv_server_value)!!
            val defaultValueView = itemView.findViewById<AppCompatTextView>(R.id.tv_default_value)!!

            val textSize = 16f
            keyView.textSize = textSize
            sourceView.textSize = textSize
            valueView.textSize = textSize
            defaultValueView.textSize = textSize

            val color = headerColor
            keyView.setTextColor(color)
            sourceView.setTextColor(color)
            valueView.setTextColor(color)
            defaultValueView.setTextColor(color)

            keyView.text = "key"
            sourceView.text = "src"
            valueView.text = "server value"
            defaultValueView.text = "default value"
        }
    }

    /**
     * Holds the row views as properties so that bind, the listeners and showJsonDialog can all
     * reach them.
     */
    class ItemViewHolder(view: View) : ViewHolder(view) {
        companion object {
            val defaultTextColor = Color.parseColor("#333333")
            val mismatchColor = Color.parseColor("#dba33b")
            val invalidColor = Color.parseColor("#d14141")
            val errorColor = Color.parseColor("#f70c2c")
        }

        val keyView = itemView.findViewById<AppCompatTextView>(R.id.tv_key)!!
        val sourceView = itemView.findViewById<AppCompatTextView>(R.id.tv_source)!!
        val valueView = itemView.findViewById<AppCompatTextView>(R.id.tv_server_value)!!
        val defaultValueView = itemView.findViewById<AppCompatTextView>(R.id.tv_default_value)!!

        init {
            // Returning true consumes the long press, so the plain click listener below does not
            // also open the dialog.
            valueView.setOnLongClickListener { CopyClickListener(0, this, valueView.text.toString()).onClick(null, 0); true }
            // The text is read when tapped, so the dialog shows whatever the last bind wrote.
            valueView.setOnClickListener { showJsonDialog(valueView.text.toString()) }
            defaultValueView.setOnClickListener { showJsonDialog(defaultValueView.text.toString()) }
        }

        /**
         * A null argument marks a row that could not be resolved: key and value turn errorColor,
         * and the texts are left unchanged.
         */
        fun bind(key: String?, source: Int?, server: String?, default: String?) {
            if (key == null || source == null || server == null || default == null) {
                keyView.setTextColor(errorColor)
                valueView.setTextColor(errorColor)
                return
            }

            keyView.text = key

            // -1 is the code onBindViewHolder passes for a forced value; any unlisted number shows
            // as "-".
            sourceView.text = when (source) {
                2 -> "remote"
                1 -> "default"
                0 -> "static"
                //noinspection MagicNumber
                -1 -> "force"
                else -> "-"
            }

            valueView.text = server
            defaultValueView.text = default

            // The first matching branch decides. If the default is in one of the ValidationLists
            // collections but the server value is not in that same collection, the row is invalid.
            // It is also invalid if the default parses as a JSON object or array and the server
            // value does not. Otherwise isValidOverride decides.
            when {
                ValidationLists.stringKeys.contains(default) && !ValidationLists.stringKeys.contains(server) -> false
                ValidationLists.boolKeys.contains(default) && !ValidationLists.boolKeys.contains(server) -> false
                ValidationLists.numberKeys.contains(default) && !ValidationLists.numberKeys.contains(server) -> false
                ValidationLists.jsonKeys.contains(default) && !ValidationLists.jsonKeys.contains(server) -> false
                default.parseObject() != null && server.parseObject() == null -> false
                default.parseArray() != null && server.parseArray() == null -> false
                // isValidOverride returns true for any key without its own rule, so such rows are
                // valid once the earlier checks pass.
                isValidOverride(key, server) -> true
                else -> false
            }.let {
                // The key colour is reset on every path because an earlier error bind or a
                // recycled row may have left it errorColor. The value is plain when it equals the
                // default, mismatchColor when it differs, and invalidColor when a check failed.
                if (it) {
                    if (server == default) {
                        keyView.setTextColor(defaultTextColor)
                        valueView.setTextColor(defaultTextColor)
                    } else {
                        keyView.setTextColor(defaultTextColor)
                        valueView.setTextColor(mismatchColor)
                    }
                } else {
                    keyView.setTextColor(defaultTextColor)
                    valueView.setTextColor(invalidColor)
                }
            }
        }

        /**
         * Any exception while parsing or reading a field becomes false, and keys without a rule
         * count as valid.
         */
        private fun isValidOverride(key: String, value: String): Boolean {
            when (key) {
                "local_push_data_list" -> {
                    return try {
                        val json = JSONObject(value)
                        val data = json.getJSONObject("to_push").getJSONArray("data")
                        // Every entry of to_push.data needs item_key, banner, title and sub_title,
                        // and title and sub_title must be objects with an "en" field. The first
                        // entry that fails returns false; an empty data array passes.
                        for (i in data.length() - 1 downTo 0) {
                            val item = data.getJSONObject(i)
                            if (!item.has("item_key")
                                || !item.has("banner")
                                || !item.has("title")
                                || !item.has("sub_title")
                                || !item.getJSONObject("title").has("en")
                                || !item.getJSONObject("sub_title").has("en")
                            ) {
                                return false
                            }
                        }
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                "default_task_list_key_priority_json" -> {
                    return try {
                        val json = JSONObject(value)
                        // Every top-level value must be a non-empty JSONArray. A value of another
                        // type fails the cast, and the exception is caught as false. An empty
                        // object passes.
                        for (i in json.keys()) {
                            val item = json.get(i) as JSONArray
                            if (item.length() == 0) {
                                return false
                            }
                        }
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                "category_order_in_library" -> {
                    return true
                }
                "block_canary_config" -> {
                    return true
                }
            }

            return true
        }

        fun showJsonDialog(json: String) {
            // If parsing or Gson throws, the raw text is shown unformatted.
            val formattedJson = try {
                val gson = GsonBuilder().setPrettyPrinting().create()
                val parsed = json.parseJson()
                gson.toJson(parsed)
            } catch (e: Exception) {
                json
            }

            val dialogBuilder = AlertDialog.Builder(itemView.context)
            dialogBuilder.setTitle(keyView.text.toString())
                .setMessage(formattedJson)
                .setPositiveButton("COPY", CopyClickListener(0, this, json))
                .setNegativeButton("CANCEL", DialogClickListener2())
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    /**
     * Values shown in the default column; a key missing here is shown as the text "null", because
     * toString is called on the null.
     */
    val localOverrides = LinkedHashMap<String, Any>()
    /**
     * Row n, for n of 1 or more, shows keys[n - 1].
     */
    val keys = ArrayList<String>()

    /**
     * Both view types inflate the same layout; only the holder class and its setup differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(context).inflate(R.layout.firebase_verification_item, parent, false)
            HeaderViewHolder(view)

        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.firebase_verification_item, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == HEADER_POSITION) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    /**
     * The extra row is the header, so an empty keys list shows only the header.
     */
    override fun getItemCount(): Int {
        return keys.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == HEADER_POSITION) {
            return
        }

        // A holder of any other type is skipped without binding.
        val itemHolder = holder as? ItemViewHolder
        if (itemHolder != null) {
            val key = if (position == HEADER_POSITION) null else keys.getOrNull(position - 1)
            if (key == null) {
                itemHolder.bind(null, null, null, null)

            } else {
                FirebaseRemoteConfigManager.getInstance(context)
                // A value forced through the preferences takes precedence over the remote one
                val force = if (PreferenceUtils.contains(FirebaseRemoteConfigManager.appContext, "prefFirebaseForceValue_$key")) {
                    PreferenceUtils.getString(FirebaseRemoteConfigManager.appContext, "prefFirebaseForceValue_$key")
                } else {
                    null
                }
                // A null server value reaches bind as the text "null", not as null. So bind's
                // error branch is reached only when the key or source is null.
                val server = resolveRemoteValue(FirebaseRemoteConfigManager.getInstance(context), key)
                val local = localOverrides[key]
                // source is null when the manager has no remoteConfig, which sends the row to
                // bind's error colours.
                val source = FirebaseRemoteConfigManager.getInstance(context).remoteConfig?.getConfigValue(key)?.source
                // -1 makes bind label the source "force", and the forced text takes the server
                // column.
                if (force != null) {
                    itemHolder.bind(key, -1, force.toString(), local.toString())
                } else {
                    itemHolder.bind(key, source, server.toString(), local.toString())
                }
            }
        }
    }

    // Returns the server value typed after the key's default, or null when the value did not come from the server
    private fun resolveRemoteValue(manager: FirebaseRemoteConfigManager, key: String): Any? {
        // Returns null when there is no remoteConfig yet.
        val config = manager.remoteConfig ?: return null

        val configValue = config.getConfigValue(key)
        // Only values whose source is 2, labelled "remote" in bind, continue. The key must also
        // have an entry in manager.defaults, whose value picks the conversion.
        if (configValue.source != 2) return null
        val default = manager.defaults[key] ?: return null

        // A default of "on" or "off" keeps the value as a plain string.
        if (default == "on" || default == "off") {
            try {
                return configValue.asString()
            } catch (ignore: IllegalArgumentException) {
            }
        }

        // If asBoolean throws, the value falls through to the numeric attempts below.
        if (default is Boolean) {
            try {
                return configValue.asBoolean()
            } catch (ignore: IllegalArgumentException) {
            }
        }

        // Any other default tries long, then double, then string; each failed parse becomes
        // IllegalArgumentException, so the catch moves on to the next attempt. For example, " 007
        // " returns 7L and is shown as "7"; "4.5" fails toLong and returns 4.5; "abc" fails both
        // and returns "abc".
        try {
            return if (configValue.source == 0) {
                0L
            } else {
                val trimmed = configValue.asString().trim()
                try {
                    trimmed.toLong()
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException(
                        String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"), e
                    )
                }
            }
        } catch (ignore: IllegalArgumentException) {
        }

        try {
            return if (configValue.source == 0) {
                0.0
            } else {
                val trimmed = configValue.asString().trim()
                try {
                    trimmed.toDouble()
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException(
                        String.format("[Value: %s] cannot be converted to a %s.", trimmed, "double"), e
                    )
                }
            }
        } catch (ignore: IllegalArgumentException) {
        }

        try {
            return configValue.asString()
        } catch (ignore: IllegalArgumentException) {
        }

        // Reached only if asString also throws.
        return null
    }

    companion object {
        /**
         * The header always sits at adapter position 0, and the view types only need to tell the
         * header apart from item rows.
         */
        private const val HEADER_POSITION = 0

        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

}
