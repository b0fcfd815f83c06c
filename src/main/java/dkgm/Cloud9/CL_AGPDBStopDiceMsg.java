/*
 * Message 12202 has no payload. OnWrite and OnRead are both empty, so only the ID and the 1020
 * length limit are passed to the Protocol base.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class CL_AGPDBStopDiceMsg extends Protocol {
    // 消息长度
    public static final int MAX_LENGTH=1020;
    // 消息ID
    public static final int XY_ID=12202;

    // 构造函数
    CL_AGPDBStopDiceMsg(){
        super( XY_ID, MAX_LENGTH );

        Reset();
    }

    // 基本操作
    public void Reset(){};
    public void OnWrite( bostream bs ){
    };
    public void OnRead( bistream bs ){
    };
}
