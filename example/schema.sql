CREATE TABLE sys_role (
    id BIGINT PRIMARY KEY,
    role_name VARCHAR(50) NOT NULL
);
COMMENT ON TABLE sys_role IS '角色';
COMMENT ON COLUMN sys_role.id IS '主键';
COMMENT ON COLUMN sys_role.role_name IS '角色名';

CREATE TABLE sys_user (
    id BIGINT PRIMARY KEY,
    user_name VARCHAR(50) NOT NULL,
    status INTEGER DEFAULT 1 NOT NULL,
    balance DECIMAL(10,2),
    role_id BIGINT,
    created_at TIMESTAMP
);
COMMENT ON TABLE sys_user IS '用户';
COMMENT ON COLUMN sys_user.id IS '主键';
COMMENT ON COLUMN sys_user.user_name IS '用户名';
COMMENT ON COLUMN sys_user.status IS '状态';
COMMENT ON COLUMN sys_user.balance IS '余额';
COMMENT ON COLUMN sys_user.role_id IS '角色';
