/*
 * Drives font generation through the "generateFont" Firebase callable function and publishes
 * progress through a BehaviorSubject, which replays the latest FontGeneration to new subscribers.
 * initialize publishes a finished state from a font file already on disk, or else asks FontManager
 * to generate one. download deletes the previous file and assigns a fresh UUID name before sending
 * the symbols. On a response it saves any returned font bytes, records the name in
 * SharedPrefsManager and emits the progress. reset raises the offset added to later percentages.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import com.google.firebase.functions.FirebaseFunctions
import com.eldavia.fontmaker.extensions.base64DecodeBytes
import com.eldavia.fontmaker.models.font.FontGenerated
import com.eldavia.fontmaker.utils.FileUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Base64
import java.util.UUID

object FontDownloadManager {

    /**
     * Added to emitted percentages only when shouldSave is true. After one reset, a response of 40
     * percent is emitted as 140.
     */
    private var resetOffset = 0
    private val generationSubject: BehaviorSubject<FontGeneration> = BehaviorSubject.create()

    fun observe(): Observable<FontGeneration> {
        return generationSubject
    }

    fun reset() {
        resetOffset += 100
    }

    fun initialize(context: Context, fontName: String, completion: () -> Unit) {
        // A null file means no saved font exists under this name.
        val file = FileUtils.getFile(context, fontName)

        if (file != null) {
            // The file holds the font itself; code is its base64 form, as the server sends it.
            val base64Code = Base64.getEncoder().encodeToString(file.readBytes())
            val fontGeneration = FontGeneration(percents = 100, fontName = fontName, font = FontGenerated(code = base64Code))
            generationSubject.onNext(fontGeneration)
            completion()
        } else {
            // Generation starts only when FontManager.font reports isLowerDone. completion runs
            // after it succeeds; the empty error handler means an error never calls completion.
            if (FontManager.font.isLowerDone()) {
                FontManager.generateFont(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( { completion() }, {})
            } else {
                completion()
            }
        }
    }

    fun download(context: Context, base64Symbols: List<String>): Single<Unit> {
        // True only when no font type is left unfilled. It is sent to the server and also enables
        // resetOffset.
        val shouldSave = FontManager.font.fontTypes().filter { it.isFilled().not() }.isEmpty()

        // The old file is removed and a new name assigned before the call, so the response is
        // saved under the new name.
        FileUtils.deleteFile(context, fontName = FontManager.font.fontName)
        FontManager.font.fontName = UUID.randomUUID().toString()

        val params = hashMapOf<String, Any>(
            "symbols" to base64Symbols,
            "fontName" to FontManager.font.fontName,
            "shouldSave" to shouldSave
        )

        // The emitter succeeds or fails with the call; callers receive results through observe().
        return Single.create { emitter ->
            FirebaseFunctions.getInstance().getHttpsCallable("generateFont")
                .call(params)
                .continueWith { task -> task.result?.data as Map<String, Any?> }
                ?.addOnSuccessListener {
                    // The font is stored under its name, where getTypeface and, after a restart, initialize find it.
                    (it["code"] as String?)?.let { code ->
                        FileUtils.replaceFileWithBytes(context, FontManager.font.fontName, code.base64DecodeBytes())
                        SharedPrefsManager.getInstance(context).set(FontManager.font.fontName, SharedPrefsManager.ttfFontFile)
                    }
                    generationSubject.onNext(
                        FontGeneration(
                          percents = ((if (shouldSave) resetOffset else 0) + it["percent"] as Double).toInt(),
                          fontName = FontManager.font.fontName,
                          font = if (it["code"] != null) FontGenerated(code = it["code"] as String) else null
                      )
                    )
                    emitter.onSuccess(Unit)
                }
                ?.addOnFailureListener {
                    // Errors reach observers as a FontGeneration and also fail the returned
                    // Single.
                    generationSubject.onNext(FontGeneration(error = it))
                    emitter.onError(it)
                }
        }
    }
}
