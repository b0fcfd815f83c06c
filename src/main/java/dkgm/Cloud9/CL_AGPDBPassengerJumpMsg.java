/*
 * Message 12206 carries one jump flag, encoded as the int 1 or 0. Any nonzero int read back
 * becomes true, and the empty Reset leaves the flag untouched.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class CL_AGPDBPassengerJumpMsg extends Protocol {
    // 消息长度
    public static final int MAX_LENGTH=1020;
    // 消息ID
    public static final int XY_ID=12206;

    // 变量区域
    public boolean m_bJump = false;

    // 构造函数
    CL_AGPDBPassengerJumpMsg(){
        super( XY_ID, MAX_LENGTH );

        Reset();
    }

    // 基本操作
    public void Reset(){
    };
    public void OnWrite( bostream bs ){
        bs.writeInt( m_bJump ? 1 : 0 );
    };
    public void OnRead( bistream bs ){
        m_bJump = bs.readInt() != 0 ? true : false;
    };
}
