/*
 * Message 12208 carries one trust flag as the int 1 or 0, and on read any nonzero int is true.
 * Reset is empty, so the flag keeps its prior value.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class CL_AGPDBTrustMsg extends Protocol {
    // 消息长度
    public static final int MAX_LENGTH=1020;
    // 消息ID
    public static final int XY_ID=12208;

    // 变量区域
    public boolean m_bTrust = false;

    // 构造函数
    CL_AGPDBTrustMsg(){
        super( XY_ID, MAX_LENGTH );

        Reset();
    }

    // 基本操作
    public void Reset(){
    };
    public void OnWrite( bostream bs ){
        bs.writeInt( m_bTrust ? 1 : 0 );
    };
    public void OnRead( bistream bs ){
        m_bTrust = ( bs.readInt() != 0 ) ? true : false;
    };
}
