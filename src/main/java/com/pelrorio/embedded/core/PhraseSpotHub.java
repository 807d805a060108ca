/*
 * Keeps model paths by language together with timeout, parameters and listener, and builds a fresh
 * PhraseSpot from them on each start. start always stops and discards the current recognizer
 * first, then looks up the model for the selected language and starts a new one. Settings changed
 * between starts apply only at the next start, and at most one PhraseSpot is held at a time.
 */
package com.pelrorio.embedded.core;

import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PhraseSpotHub {
    private Bundle parameters;

    public static class PSHubException extends Exception {
    }

    /**
     * Carries the language whose model was missing; callers see it as a PSHubException.
     */
    private static class PSHubLanguageException extends PSHubException {
        public final LanguageCode languageCode;
        public PSHubLanguageException(final LanguageCode languageCode) {
            this.languageCode = languageCode;
        }
    }

    private PhraseSpot phraseSpot;

    /**
     * Holds model paths keyed by language. The String overloads convert codes with
     * LanguageCode.fromCode and treat an unrecognised code as absent, so get and put return null
     * and nothing is stored.
     */
    public class VoiceModelBundle{
        private final Map<LanguageCode,String> byType = new HashMap<>();
        public boolean contains(LanguageCode key) {
            return byType.containsKey(key);
        }

        public boolean contains( String key ){
            LanguageCode languageCode = LanguageCode.fromCode(key);
            return languageCode != null && contains(languageCode);
        }

        public String get(LanguageCode key){
            return contains(key) ? byType.get(key) : null ;
        }

        public String get(String key){
            LanguageCode languageCode = LanguageCode.fromCode(key);
            return languageCode == null ? null : get(languageCode);
        }

        public String put(LanguageCode key, String value){
            // Both branches overwrite the existing path; the SDK check only chooses between put
            // and replace.
            if ( contains(key) ){
                if ( Build.VERSION.SDK_INT <= 24 )
                    byType.put(key,value);
                else
                    byType.replace(key,value);
            }
            else
                byType.put(key,value);
            return value;
        }

        public String put(String key, String value){
            LanguageCode languageCode = LanguageCode.fromCode(key);
            return languageCode == null ? null : put(languageCode,value);
        }

        /**
         * Each entry overwrites any path already stored for the same language.
         */
        public void fromMap(Map<LanguageCode,String> map){
            for ( Map.Entry<LanguageCode,String> entry : map.entrySet() ){
                put(entry.getKey(),entry.getValue());
            }
        }
    }

    public PhraseSpotHub(double timeout ) {
        this.timeout = timeout;
    }

    public PhraseSpotHub(){
        this(0.0);
    }

    public void start() throws PSHubException {
        // The old recognizer is stopped before the lookup, so a missing model leaves nothing
        // running.
        stop();
        phraseSpot = initPhraseSpot();
        if ( phraseSpot != null )
            phraseSpot.start();
    }

    public void stop() {
        if ( phraseSpot != null ) {
            phraseSpot.stop();

            // After this, getAudioBytes returns null until the next start creates a new
            // recognizer.
            phraseSpot.setEventListener(null);
            phraseSpot = null;
        }
    }

    private final VoiceModelBundle voiceModelBundle = new VoiceModelBundle();

    public void addModel( String path, LanguageCode languageCode ) {
        // The first language added becomes the selected one when none was set. Later additions and
        // addModels leave the selection unchanged.
        if ( this.languageCode == null )
            this.languageCode = languageCode;
        voiceModelBundle.put( languageCode, path );
    }

    public void addModels( Map<LanguageCode,String> models ) {
        voiceModelBundle.fromMap( models );
    }

    private PhraseSpot.EventListener eventListener;

    public void setEventListener(PhraseSpot.EventListener value){
        this.eventListener = value;
    }

    private double timeout = 0;
    public void setTimeout(double value ){
        this.timeout = value;
    }

    public void setParameters(Bundle values){
        parameters = values;
    }

    private LanguageCode languageCode;
    public void setLanguage(LanguageCode value){
        languageCode = value;
    }

    private String getModelPath() throws PSHubLanguageException {
        // With no language selected, or no path stored for it, the lookup yields null and start
        // fails with PSHubLanguageException.
        String path = voiceModelBundle.get(languageCode);
        if (path == null)
            throw new PSHubLanguageException(languageCode);
        return path;
    }

    public final byte[] getAudioBytes(){
        return phraseSpot != null ? phraseSpot.getAudioBytes() : null;
    }

    private PhraseSpot initPhraseSpot() throws PSHubException {

        String modelPath = this.getModelPath();

        // The recognizer is given the hub's current timeout, parameters and listener at creation.
        PhraseSpot phraseSpot = new PhraseSpot( modelPath, this.timeout );
        phraseSpot.setParameters( parameters );
        phraseSpot.setEventListener(eventListener);

        return phraseSpot;
    }
}
