package we.ketone.titration.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.innobi.cleanpro.R
import we.ketone.titration.base.BaseActivity

/** About page (extra "source" = "about_us": app name and version) or feedback form ("feedback"), kept in prefs "feedback". */
class MyFeedBackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_feed_back)
        findViewById<TextView>(R.id.feedback_back).setOnClickListener { finish() }
        val title = findViewById<TextView>(R.id.feedback_title)
        val about = findViewById<TextView>(R.id.about_text)
        val form = findViewById<View>(R.id.feedback_form)
        if (intent.getStringExtra("source") == "feedback") {
            title.setText(R.string.traffic_feedback)
            about.visibility = View.GONE
            form.visibility = View.VISIBLE
            val input = findViewById<EditText>(R.id.feedback_input)
            findViewById<View>(R.id.feedback_submit).setOnClickListener {
                val text = input.text.toString().trim()
                if (text.isEmpty()) {
                    Toast.makeText(this, R.string.traffic_feedback_empty, Toast.LENGTH_SHORT).show()
                } else {
                    getSharedPreferences("feedback", Context.MODE_PRIVATE).edit().putString("content", text).apply()
                    Toast.makeText(this, R.string.traffic_feedback_sent, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        } else {
            title.setText(R.string.traffic_about_us)
            form.visibility = View.GONE
            about.visibility = View.VISIBLE
            val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
            about.text = getString(R.string.traffic_about_text, applicationInfo.loadLabel(packageManager), version)
        }
    }
}
