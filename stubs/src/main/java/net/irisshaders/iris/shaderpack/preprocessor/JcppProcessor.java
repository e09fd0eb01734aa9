/* Stand-in for Iris' JcppProcessor: jcpp with the defines, keeping comments; #version/#extension lines lead. */
package net.irisshaders.iris.shaderpack.preprocessor;

import net.irisshaders.iris.helpers.StringPair;

import org.anarres.cpp.*;

public class JcppProcessor {
    public static String glslPreprocessSource(String source, Iterable<StringPair> environmentDefines) {
        StringBuilder out = new StringBuilder(), body = new StringBuilder();
        for (String line : source.split("\n")) {
            (line.matches("\\s*#(version|extension)\\b.*") ? out : body).append(line).append('\n');
        }
        try (Preprocessor preprocessor = new Preprocessor()) {
            for (StringPair define : environmentDefines) {
                preprocessor.addMacro(define.key(), define.value());
            }
            preprocessor.addFeature(Feature.KEEPCOMMENTS);
            preprocessor.addInput(new StringLexerSource(body.toString(), true));
            for (Token token = preprocessor.token(); token.getType() != Token.EOF; token = preprocessor.token()) {
                out.append(token.getText());
            }
        } catch (Exception e) {
            throw new RuntimeException("GLSL source pre-processing failed", e);
        }
        return out.append('\n').toString();
    }
}
