package com.bramevan.macro_ic.presenter.home.inter.evaluate;

/**
 * Implemented by EvaluateStartActivityPresenterinterImp: loads an evaluation's detail and submits a
 * new evaluation.
 */
public interface EvaluateStartPresenterinter {
    void loaddetial(String activeId, String passiveId, String topicId);
    void evaluatestart(String checkFlag, String activeId, String passiveId, String topicId, String activeName, String passiveName, String singleScoreJson, String singleIndusJson, String jobContent, String suggestions);
}
